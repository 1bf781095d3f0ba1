/*
 * Each cart action (quantity, notes, campaign, coupon, removal, move to favourites, reload) goes
 * through send. send shows loading, runs the call and hands a successful cart to show, which
 * replaces what the adapter holds. show toggles the list, empty text and summary, fills the
 * cart_items sections and publishes the cart count on RxBus. Remove all runs through
 * BasketViewModel instead, whose loading and result LiveData drive the same loading and show. The
 * ids of locally viewed products go into the last_viewed_products sections.
 */
package com.velvania.shopper.app_modules.basket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvania.aniyuzuk.R
import com.velvania.shopper.ApiConfig
import com.velvania.shopper.AppSettings
import com.velvania.shopper.SettingsStore
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.app_modules.product_gallery.LocalProductViewModel
import com.velvania.shopper.app_modules.product_gallery.ProductGalleryFactory
import com.velvania.shopper.binding.FragmentBasketBinding
import com.velvania.shopper.events.CartCountChangedEvent
import com.velvania.shopper.events.Events
import com.velvania.shopper.events.RxBus
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.data.CartCountChangeData
import com.velvania.shopper.model.response.GetCartResponseItem
import com.velvania.shopper.model.response.GetCartResponseItem.DataBean.CampaignListBean
import com.velvania.shopper.model.response.GetCartResponseItem.DataBean.ProductsBean
import com.velvania.shopper.network.service.ApiClient
import com.velvania.shopper.ui.base.BaseFragment
import com.velvania.shopper.util.fetchServiceWithErrorHandling
import com.velvania.shopper.util.getApiMessage
import com.velvania.shopper.util.preparePriceText
import es.dmoral.toasty.Toasty
import retrofit2.Call

/**
 * The basket tab: the cart in the sections of SettingsStore.basketItems, with its totals. What the
 * rows, the campaigns, the coupon dialog and the delete sheet ask for goes to the backend, and the
 * cart it answers with is shown again.
 */
class BasketFragment : BaseFragment(), CartProductItemAdapter.QuantityChangeListener,
    CartProductItemAdapter.GiftNoteListener, BasketWebViewClient.CampaignSelectListener, DeleteBasketItemSheet.ActionListener {

    private lateinit var binding: FragmentBasketBinding
    private lateinit var viewModel: BasketViewModel
    /**
     * The adapter is built at construction with the section list SettingsStore held then. The
     * splash fills that list, so it must be loaded before this fragment is created.
     */
    private val adapter = BasketWebViewClient(SettingsStore.basketItems, null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_basket, container, false)
        viewModel = ViewModelProvider(this)[BasketViewModel::class.java]
        adapter.setRemoveListener { showDeleteSheet(it) }
        adapter.setQuantityListener(this)
        adapter.setHeaderListener(this)
        // The count changes through its plus and minus buttons; a tap on it does nothing more.
        adapter.setFavoriteListener { }
        adapter.setCampaignSelectListener(this)
        adapter.setMessageListener { showCouponDialog(it) }
        adapter.setBasketHeaderListener { showCouponDialog(null) }
        adapter.setFilterListener { _, title, ids ->
            RxBus.publish(Events.OpenFragment(ProductGalleryFactory.newInstance("product_ids", ids, title, "", null, null)))
        }
        adapter.setProductClickListener { product ->
            ProductDetailActivity.newIntent(requireContext(), product.id.orEmpty(), null)?.let { startActivity(it) }
        }
        adapter.setReloadAction { onResumeFragment() }
        binding.recyclerview.layoutManager = LinearLayoutManager(context)
        binding.recyclerview.adapter = adapter
        binding.couponButton.setOnClickListener { showCouponDialog(null) }
        // Does nothing until a cart has been shown, because the cart id comes from the adapter's
        // cart data.
        binding.removeAllButton.setOnClickListener { adapter.cartData?.let { viewModel.removeAll(it.id) } }
        viewModel.loading.observe(viewLifecycleOwner) { if (it) showLoading() else hideLoading() }
        // A successful remove-all shows the cart it returns, the same way send does.
        viewModel.removeAllResult.observe(viewLifecycleOwner) { if (it.success) show(it.data) else showMessage(it.message) }
        // Each change in the locally stored viewed products refreshes the last viewed sections'
        // ids and redraws the list.
        ViewModelProvider(this)[LocalProductViewModel::class.java].allItems.observe(viewLifecycleOwner) { seen ->
            fill("last_viewed_products", seen.map { it.id })
            adapter.notifyDataSetChanged()
        }
        // The cart is requested as soon as the view is built, and onHiddenChanged repeats the
        // request when the tab is shown again.
        return prepareRootView(binding.root).also { onResumeFragment() }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) onResumeFragment()
    }

    override fun onResumeFragment() {
        send(ApiClient.getService().getCart(ApiConfig.HeaderMapFactory.createHeaderMap()))
    }

    override fun onQuantityChanged(product: ProductsBean, quantity: Double) {
        // The cart row is identified by product and variant id, and the new count is sent as a
        // Double.
        send(ApiClient.getService().updateCartQuantity(params(product.product_id, product.variant_id).apply { put("count", quantity) }))
    }

    override fun onGiftNoteChanged(product: ProductsBean, giftPackageActive: Boolean, giftNote: String, orderNote: String) {
        send(ApiClient.getService().updateCartNotes(params(product.product_id, product.variant_id).apply {
            put("gift_package", giftPackageActive)
            put("gift_note", giftNote)
            put("order_note", orderNote)
        }))
    }

    override fun onCampaignClick(campaign: CampaignListBean) {
        // A campaign without an id is sent with an empty campaign_id.
        send(ApiClient.getService().selectCampaign(ApiConfig.HeaderMapFactory.createHeaderMap().apply { put("campaign_id", campaign.id ?: "") }))
    }

    /**
     * Called back by DeleteBasketItemSheet, and the backend answers with the updated cart.
     */
    override fun onRemoveFromCart(productId: String, variantId: Int, cartIndex: Int) {
        send(ApiClient.getService().removeFromCart(params(productId, variantId)))
    }

    override fun onMoveToFavorites(productId: String, variantId: Int, cartIndex: Int) {
        send(ApiClient.getService().moveCartItemToFavorites(params(productId, variantId)))
    }

    private fun showDeleteSheet(product: ProductsBean) {
        // Finds the row by product and variant id. The result is -1 when the cart or its products
        // are null or nothing matches.
        val index = adapter.cartData?.products?.indexOfFirst { it.product_id == product.product_id && it.variant_id == product.variant_id } ?: -1
        val sheet = DeleteBasketItemSheet.Companion.newInstance(product.title, product.product_id, product.variant_id, index)
        sheet.setListener(this)
        sheet.show(childFragmentManager, DeleteBasketItemSheet::class.java.simpleName)
    }

    private fun showCouponDialog(header: String?) {
        // The first callback applies the entered code through send, and the second callback is
        // empty.
        CouponDialog.Companion.newInstance(header, adapter.cartData?.coupon_code, { code ->
            send(ApiClient.getService().applyCoupon(ApiConfig.HeaderMapFactory.createHeaderMap().apply { put("coupon_code", code) }))
        }, {}).show(childFragmentManager, CouponDialog::class.java.simpleName)
    }

    /**
     * Builds the request map for product-level calls. A null product id is sent as an empty
     * string.
     */
    private fun params(productId: String?, variantId: Int) = ApiConfig.HeaderMapFactory.createHeaderMap().apply {
        put("product_id", productId ?: "")
        put("variant_id", variantId)
    }

    /**
     * If the fragment was removed while the call ran, the result is dropped without touching views
     * and loading is not hidden.
     */
    private fun send(call: Call<GetCartResponseItem>) {
        showLoading()
        fetchServiceWithErrorHandling(call) { result ->
            if (!isAdded) return@fetchServiceWithErrorHandling
            hideLoading()
            // A Success whose success flag is not true still carries a backend message, which is
            // shown as an error toast just like a transport error.
            when (result) {
                is Result.Success -> if (result.data.success == true) show(result.data.data) else showMessage(result.data.message)
                is Result.Error -> showMessage(result.message)
            }
        }
    }

    private fun show(cart: GetCartResponseItem.DataBean?) {
        // No cart and an empty product list both count as empty, which hides the list and the
        // summary.
        val empty = cart?.products.isNullOrEmpty()
        binding.recyclerview.visibility = if (empty) View.GONE else View.VISIBLE
        binding.emptyText.visibility = if (empty) View.VISIBLE else View.GONE
        binding.summaryLayout.visibility = if (empty) View.GONE else View.VISIBLE
        // This runs before setCartData, so the cart_items sections already hold the new products
        // when the cart data is set.
        fill("cart_items", cart?.products.orEmpty())
        adapter.setCartData(cart)
        // With no cart, the totals and the published count stay as they were.
        cart ?: return
        val currency = AppSettings.UserSession.currencyId
        // The discount line appears only for a positive discount_total, so zero or a negative
        // value hides it.
        binding.discountText.visibility = if (cart.discount_total > 0) View.VISIBLE else View.GONE
        binding.discountText.text = getString(R.string.basket_discount, preparePriceText(cart.discount_total, currency, false, requireContext()))
        binding.totalText.text = getString(R.string.basket_total, preparePriceText(cart.total, currency, false, requireContext()))
        // Publishes the cart count on RxBus after each cart that is shown.
        RxBus.publish(CartCountChangedEvent(CartCountChangeData(cart.cart_count)))
    }

    /** Puts what the sections of this type show into their options: the cart's products, the ids of the products opened here. */
    private fun fill(type: String, options: List<Any>) = adapter.baseItems.filter { it.type == type }.forEach { it.options = ArrayList(options) }

    private fun showMessage(message: String?) {
        // getApiMessage receives the message even when it is null, as in the other error paths.
        Toasty.error(requireContext(), message.getApiMessage(), Toast.LENGTH_SHORT).show()
    }
}
