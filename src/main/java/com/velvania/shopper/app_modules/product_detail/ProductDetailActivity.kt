/*
 * Loads one product by id and fills the detail screen from it, using two activity-scoped view
 * models. Setting SelectedProductViewModel.selectedProduct runs showProduct. showProduct fills the
 * views, then sets SlidableViewModel's fields and finally fragmentDataModels, whose observer
 * builds the pager from those fields. loadProduct runs only while no product is held, so a
 * recreated activity shows the kept product again without another backend call.
 */
package com.velvania.shopper.app_modules.product_detail

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.aniyuzuk.R
import com.velvania.shopper.ApiConfig
import com.velvania.shopper.app_modules.product_detail.slidable.SelectedProductViewModel
import com.velvania.shopper.app_modules.product_detail.slidable.SlidablePagerAdapter
import com.velvania.shopper.app_modules.product_detail.slidable.SlidableViewModel
import com.velvania.shopper.app_modules.product_gallery.related.RelatedProductsSheet
import com.velvania.shopper.binding.ProductItemDetailBinding
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.db.local.LocalProduct
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.VariantItem
import com.velvania.shopper.model.data.SlidableFragmentDataModel
import com.velvania.shopper.network.service.ApiClient
import com.velvania.shopper.ui.base.BaseActivity
import com.velvania.shopper.util.fetchServiceWithErrorHandling
import com.velvania.shopper.util.getApiMessage
import com.velvania.shopper.util.loadUrl
import com.velvania.shopper.util.setPriceText

/**
 * The product detail: the product of the given id from the backend with its picture, title,
 * brand, prices, stock state and variants, its slidable pages and its related products.
 */
class ProductDetailActivity : BaseActivity() {

    companion object {
        /** The detail of the product; null when there is no product id. source is the page it is opened from. */
        @JvmStatic
        fun newIntent(context: Context, productId: String, source: String?): Intent? =
            if (productId.isEmpty()) null
            else Intent(context, ProductDetailActivity::class.java).putExtra("product_id", productId).putExtra("previous_page", source)
    }

    private lateinit var binding: ProductItemDetailBinding
    private val selectedProductViewModel by lazy { ViewModelProvider(this)[SelectedProductViewModel::class.java] }
    private val slidableViewModel by lazy { ViewModelProvider(this)[SlidableViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_detail)
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        selectedProductViewModel.selectedProduct.observe(this) { showProduct(it) }
        // The pager arguments are read from the view model's fields at the moment the page list
        // arrives. showProduct sets those fields before the list, and the !! relies on productItem
        // having been set by then.
        slidableViewModel.fragmentDataModels.observe(this) { pages ->
            binding.viewPager.adapter = SlidablePagerAdapter(this, pages, SlidablePagerAdapter.SlidableArgs(slidableViewModel.productId,
                slidableViewModel.detailUrl, slidableViewModel.documentInfoUrl, slidableViewModel.productItem!!, slidableViewModel.filterList ?: emptyList()))
            binding.wormDotsIndicator.setViewPager2(binding.viewPager)
        }
        // With no extra, an empty id is still requested and the backend's answer decides between
        // the product and the error text.
        if (selectedProductViewModel.selectedProduct.value == null) loadProduct(intent.getStringExtra("product_id") ?: "")
    }

    private fun loadProduct(productId: String) {
        // The product is the inner data of a Success. Anything else, including a Success whose
        // data is null, takes the error branch.
        fetchServiceWithErrorHandling(ApiClient.getService().getProduct(productId, ApiConfig.HeaderMapFactory.createParams())) { result ->
            val product = (result as? Result.Success)?.data?.data
            if (product != null) {
                selectedProductViewModel.selectedProduct.value = product
                // Opened products are kept on the device; the gallery marks them as seen.
                Thread { AppDataBase.getInstance(this).localProductDao().insert(LocalProduct().also { it.id = productId }) }.start()
            } else {
                binding.nestedScrollView.visibility = View.GONE
                binding.materialTextView.visibility = View.VISIBLE
                // A Success without a product supplies its own message; otherwise the Error's
                // message is used. getApiMessage is called even when both are null.
                binding.materialTextView.text = ((result as? Result.Success)?.data?.message ?: (result as? Result.Error)?.message).getApiMessage()
            }
        }
    }

    private fun showProduct(product: ProductItem) {
        binding.imageView.loadUrl(product.image?.big ?: "")
        binding.textView.text = product.title
        binding.textView2.text = product.brand
        setPriceText(binding.textView3, product.price_sell, product.target_currency ?: "", true)
        setPriceText(binding.textView4, product.price_not_discounted, product.target_currency ?: "", true)
        // The strike-through flag is OR-ed in, which keeps the view's other paint flags. The old
        // price shows only when it is above the selling price: 120 over 100 shows, 100 over 100
        // hides.
        binding.textView4.paintFlags = binding.textView4.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.textView4.visibility = if (product.price_not_discounted > product.price_sell) View.VISIBLE else View.GONE
        binding.textView5.setText(if (product.in_stock) R.string.in_stock else R.string.out_stock)
        // A fresh adapter is made for each product shown; a null variant list gives an empty row.
        binding.recyclerView.adapter = VariantAdapter(product.variants.orEmpty())
        // related_products is a comma-separated id string. For example, "12,34,56" is passed on
        // together with the count text "3". An empty string hides the button.
        val relatedIds = product.related_products.orEmpty()
        binding.button4.visibility = if (relatedIds.isEmpty()) View.GONE else View.VISIBLE
        binding.button4.setOnClickListener {
            RelatedProductsSheet.factory.newInstance(relatedIds, relatedIds.split(",").size.toString()).show(supportFragmentManager, "RelatedProductsSheet")
        }
        // These fields must be set before fragmentDataModels below, because its observer reads
        // them when it builds the pager.
        slidableViewModel.productId = product.id ?: ""
        slidableViewModel.detailUrl = product.detail_url ?: ""
        slidableViewModel.productItem = product
        slidableViewModel.filterList = product.filters.orEmpty()
        // listOfNotNull drops the pages whose data is missing. With no detail_url and no filters,
        // only the installment and comment pages remain, so the pager always has at least those
        // two.
        slidableViewModel.fragmentDataModels.value = listOfNotNull(
            SlidableFragmentDataModel(SlidableFragmentDataModel.Type.description).takeIf { product.detail_url != null },
            SlidableFragmentDataModel(SlidableFragmentDataModel.Type.allFeatures).takeIf { !product.filters.isNullOrEmpty() },
            SlidableFragmentDataModel(SlidableFragmentDataModel.Type.installmentList),
            SlidableFragmentDataModel(SlidableFragmentDataModel.Type.commentList)
        )
    }

    /** The first-level variants: picture, name and the names of the in-stock ones below it; sold-out ones dimmed. */
    private class VariantAdapter(variants: List<VariantItem>) :
        BaseQuickAdapter<VariantItem, BaseViewHolder>(R.layout.item_product_gallery_showcase, variants) {

        override fun convert(holder: BaseViewHolder, item: VariantItem) {
            holder.getView<ImageView>(R.id.iv_item).loadUrl(item.type_image ?: "")
            // Only in-stock children are named. Children A in stock and B sold out give "Red (A)";
            // with none in stock the title is just "Red".
            val children = item.children.orEmpty().filter { it.in_stock }.joinToString(", ") { it.type ?: "" }
            holder.getView<TextView>(R.id.title).text = if (children.isEmpty()) item.type else "${item.type} ($children)"
            // Alpha is set in both cases so a recycled cell drops the dimming left by a sold-out
            // variant.
            holder.itemView.alpha = if (item.in_stock) 1f else 0.5f
        }
    }
}
