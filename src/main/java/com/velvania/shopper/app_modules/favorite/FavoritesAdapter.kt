/*
 * Binds the customer's favourites into rows and narrows them by title through searchFilter. The
 * filter swaps the adapter's data list between productItems and a new filtered list.
 * productItemFiltered tracks which of the two is shown, so callers can map a row position to its
 * item. Card, add-to-cart and variant picker clicks go through the adapter's child click listener;
 * the menu and similar-products buttons go through the constructor callbacks.
 */
package com.velvania.shopper.app_modules.favorite

import android.view.View
import android.widget.Filter
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.aniyuzuk.R
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.util.preparePriceText

/**
 * Favourite rows. The rows shown are productItemFiltered: the whole list, or the search filter's
 * result while a query is set.
 */
class FavoritesAdapter(
    val productItems: MutableList<ProductItem>,
    private val onMenuClick: (View, ProductItem, Int) -> Unit,
    private val onSimilarClick: (String?) -> Unit,
) : BaseQuickAdapter<ProductItem, BaseViewHolder>(R.layout.item_favorite, productItems) {

    var productItemFiltered: MutableList<ProductItem> = productItems
        private set

    val searchFilter: Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // A null query counts as no query.
            val query = constraint?.toString().orEmpty()
            val list = if (query.isEmpty()) {
                // An empty query gives back productItems itself, not a copy.
                productItems
            } else {
                // This is a case-insensitive substring match on the title, so the query "cup"
                // keeps "Coffee Cup". A product with no title matches no non-empty query.
                productItems.filter { it.title.orEmpty().contains(query, true) }.toMutableList()
            }
            return FilterResults().apply { values = list }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Missing or mistyped results fall back to the whole list. mData is swapped too, so
            // the adapter draws the same list that productItemFiltered names.
            productItemFiltered = results?.values as? MutableList<ProductItem> ?: productItems
            mData = productItemFiltered
            notifyDataSetChanged()
        }
    }

    override fun convert(helper: BaseViewHolder, item: ProductItem) {
        val context = helper.itemView.context
        Glide.with(context).load(item.image?.small).into(helper.getView<ImageView>(R.id.photo))
        helper.getView<TextView>(R.id.favorite_title_text).text = item.title
        helper.getView<TextView>(R.id.favorite_price_text).text = item.currentProductPrice
            ?: preparePriceText(item.price_sell, item.target_currency ?: "", true, context)
        helper.getView<TextView>(R.id.product_stock_status_text_view).text = item.stockStatusText
        helper.getView<View>(R.id.select_variant_container_linear_layout).visibility =
            if (item.has_variant == "1") View.VISIBLE else View.GONE
        helper.getView<TextView>(R.id.select_first_variant_text).text =
            item.selectedFirstVariantItem ?: item.variant_feature1_title
        helper.getView<TextView>(R.id.select_second_variant_text).text =
            item.selectedSecondVariantItem ?: item.variant_feature2_title
        helper.getView<View>(R.id.select_second_variant_linear_layout).visibility = item.secondVariantVisibility
        // The similar-products button is offered only for products that are out of stock.
        helper.getView<View>(R.id.similar_products_button).visibility = if (item.in_stock) View.GONE else View.VISIBLE
        helper.addOnClickListener(
            R.id.cardview,
            R.id.add_to_cart_material_button,
            R.id.select_first_variant_linear_layout,
            R.id.select_second_variant_linear_layout
        )
        helper.getView<View>(R.id.show_extra_area).setOnClickListener {
            // Subtracts the header rows so the index points into the data list rather than at the
            // adapter row.
            onMenuClick(it, item, helper.layoutPosition - headerLayoutCount)
        }
        helper.getView<View>(R.id.similar_products_button).setOnClickListener {
            onSimilarClick(item.category_id)
        }
    }
}
