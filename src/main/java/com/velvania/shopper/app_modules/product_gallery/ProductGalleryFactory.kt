/*
 * Shows a paged product grid, or a fixed list of search results handed in through the arguments.
 * showArguments builds the request from the arguments and, in grid mode, posts BusPostRunnable.
 * The resulting BusEvent sets headerMap and calls loadPage(1), and scrolling to the bottom calls
 * loadPage for the next page. page, lastPage and loading keep paging to one request at a time. A
 * separate showcase row is loaded through GalleryShowcaseLoader whenever the setting is on.
 */
package com.velvania.shopper.app_modules.product_gallery

import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.aniyuzuk.R
import com.velvania.shopper.ApiConfig
import com.velvania.shopper.SettingsStore
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.app_modules.product_search.SearchProductFragment
import com.velvania.shopper.binding.FragmentProductGalleryBinding
import com.velvania.shopper.bus.BusEvent
import com.velvania.shopper.events.RxBus
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.data.ProductDetailShowcaseModel
import com.velvania.shopper.model.response.SearchWordResponseItem
import com.velvania.shopper.network.service.ApiClient
import com.velvania.shopper.ui.base.BaseFragment
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.fetchServiceWithErrorHandling
import com.velvania.shopper.util.getApiMessage
import com.velvania.shopper.util.getCatalogImageUrl
import com.velvania.shopper.util.loadUrl
import com.velvania.shopper.util.setPriceText
import es.dmoral.toasty.Toasty

/**
 * The product gallery: the products of a query, category, brand or filter map from the backend's
 * productGallery call, page by page in a grid, or the search results the search screen hands over
 * (waw_labs_list). newInstance writes its arguments with ProductGalleryBundles.
 */
class ProductGalleryFactory : BaseFragment() {

    companion object {
        /**
         * Sent as perpage. A page that returns fewer items than this is taken as the last one.
         */
        private const val PER_PAGE = 8

        @JvmStatic
        fun newInstance(
            actionType: String?,
            actionId: String?,
            header: String?,
            hierarchy: String,
            previousPage: String?,
            multiType: HashMap<String, *>?,
            productListType: String? = null,
            wawLabsList: ArrayList<SearchWordResponseItem.SearchProductModel>? = null
        ) = ProductGalleryFactory().apply {
            arguments = Bundle().also {
                ProductGalleryBundles.putGalleryArguments(it, actionType, actionId, header, hierarchy, previousPage, multiType, productListType, wawLabsList)
            }
        }
    }

    private lateinit var binding: FragmentProductGalleryBinding
    private val layoutState = GalleryLayoutState()
    /**
     * This list is handed to the adapter and then changed in place by loadPage, which calls
     * notifyDataSetChanged after each change. Click positions index into it directly.
     */
    private val products = ArrayList<ProductItem>()
    private val adapter = ProductGalleryAdapter(products, layoutState)
    private val showcase = ArrayList<ProductDetailShowcaseModel?>()
    private val showcaseLoader = GalleryShowcaseLoader()
    private var showcaseView: RecyclerView? = null
    /**
     * Replaced on every BusEvent. Its non-null values form the base of each gallery request.
     */
    private var headerMap: HashMap<String, *> = HashMap<String, Any>()
    /**
     * Rebuilt by each showArguments call. Its keys override headerMap's in loadPage.
     */
    private val request = HashMap<String, Any>()
    /**
     * Last page loaded successfully. The scroll listener asks for the next one.
     */
    private var page = 1
    private var lastPage = false
    /**
     * True while a gallery request is running, so bottom scroll events do not start a second one.
     */
    private var loading = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_gallery, container, false)
        binding.imageView.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.imageView2.setOnClickListener {
            parentFragmentManager.addFragment(SearchProductFragment.newInstance(UserSearchedFunction(this)), "SearchProductFragment")
        }
        // The span count is read once, when the view is created.
        binding.recyclerView.layoutManager = GridLayoutManager(context, layoutState.spanCount)
        adapter.setOnItemClickListener { _, _, position -> openProduct(products[position].id) }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the list can't scroll further down. Every
                // scroll event there asks for the next page unless a request is running or the end
                // was reached.
                if (!loading && !lastPage && !recyclerView.canScrollVertically(1)) loadPage(page + 1)
            }
        })
        // A pull posts a fresh header map; the list and the showcase reload when it arrives.
        binding.swipeRefresh.setOnRefreshListener { Handler(Looper.getMainLooper()).post(BusPostRunnable.instance) }
        // Each event restarts the grid from page 1. The showcase is emptied and reloaded only
        // while the showcase setting is on.
        addDisposable(RxBus.listen(BusEvent::class.java).subscribe {
            headerMap = it.headerMap
            loadPage(1)
            if (isShowcaseActive()) {
                showcase.clear()
                showcaseLoader.load()
            }
        })
        // Every change to the seen products rebinds all cells, so titles dim as soon as a product
        // is recorded.
        ViewModelProvider(this)[LocalProductViewModel::class.java].allItems.observe(viewLifecycleOwner) { seen ->
            adapter.seenIds = seen.map { it.id }.toSet()
            adapter.notifyDataSetChanged()
        }
        // The showcase row is built in code. Both loader callbacks wrap it, so the first load
        // reports through onLoaded and later loads through onUpdated.
        showcaseView = RecyclerView(requireContext()).also {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = ShowcaseAdapter(showcase).apply {
                setOnItemClickListener { _, _, position -> openProduct(showcase[position]?.product?.id) }
            }
            showcaseLoader.setOnLoaded(ShowcaseListCallback(it, this))
            showcaseLoader.setOnUpdated(ShowcaseListCallback(it, this))
        }
        // Runs after the bus subscription exists, because in grid mode it posts the event that
        // starts the first load.
        showArguments()
        return prepareRootView(binding.root)
    }

    /** Re-search from the search screen opened over the gallery: the gallery shows the new search. */
    fun userSearched(
        value: String,
        filtersMap: HashMap<String, Any>?,
        field: String?,
        pageType: String?,
        searchResults: ArrayList<SearchWordResponseItem.SearchProductModel>?
    ) {
        val args = requireArguments()
        // Same argument layout as newInstance. field and pageType take the action type and action
        // id places, and value becomes the header, while hierarchy, previous page and list type
        // are kept from the old arguments.
        arguments = Bundle().also {
            ProductGalleryBundles.putGalleryArguments(it, field, pageType, value, args.getString("hierarchy"), args.getString("previous_page"),
                filtersMap, args.getString("product_list_type"), searchResults)
        }
        showArguments()
    }

    /** Shows the handed-over results, or asks for the products the arguments name. */
    @Suppress("UNCHECKED_CAST")
    private fun showArguments() {
        val args = requireArguments()
        // The title view is looked up by id and skipped if the layout has none.
        binding.root.findViewById<TextView>(R.id.toolbar_title)?.text = args.getString("header")
        request.clear()
        val actionType = args.getString("action_type")
        val actionId = args.getString("action_id")
        // multi_type entries are applied after the action pair and win on the same key. For
        // example, action category=5 with multi_type {brand=x, color=null} gives {category=5,
        // brand=x}.
        if (actionType != null && actionId != null) request[actionType] = actionId
        (args.getSerializable("multi_type") as HashMap<String, Any?>?)?.forEach { (key, value) -> if (value != null) request[key] = value }
        val wawLabsList = args.getSerializable("waw_labs_list") as ArrayList<SearchWordResponseItem.SearchProductModel>?
        if (wawLabsList != null) {
            // Handed-over results get their own adapter. loadPage then does nothing, because it
            // only works while the grid adapter is attached.
            binding.recyclerView.adapter = ProductGalleryWawLabsAdapter(wawLabsList).apply {
                setOnItemClickListener { _, _, position -> openProduct(wawLabsList[position].id) }
            }
            binding.frameLayout.visibility = if (wawLabsList.isEmpty()) View.VISIBLE else View.GONE
        } else {
            binding.recyclerView.adapter = adapter
            // Posted rather than sent directly, so the load arrives through the bus subscription
            // on a later main-thread pass.
            Handler(Looper.getMainLooper()).post(BusPostRunnable.instance)
        }
    }

    private fun loadPage(pg: Int) {
        if (binding.recyclerView.adapter != adapter) return
        loading = true
        showLoading()
        val params = HashMap<String, Any>()
        // Precedence runs headerMap, then request, then the paging keys, so pg and perpage always
        // hold the values set here.
        headerMap.forEach { (key, value) -> if (value != null) params[key] = value }
        params.putAll(request)
        params["pg"] = pg
        params["perpage"] = PER_PAGE
        fetchServiceWithErrorHandling(ApiClient.getService().productGallery(params)) { result ->
            if (view == null) return@fetchServiceWithErrorHandling
            loading = false
            hideLoading()
            binding.swipeRefresh.isRefreshing = false
            if (result is Result.Success) {
                // Page 1 replaces the list and later pages append. For example, 8 items keep
                // paging possible, while 5 mark the last page.
                if (pg == 1) products.clear()
                val data = result.data.data.orEmpty()
                products.addAll(data)
                page = pg
                lastPage = data.size < PER_PAGE
            } else if (result is Result.Error) {
                // No more pages are asked for until a pull starts again from the first.
                lastPage = true
                Toasty.error(requireContext(), result.message.getApiMessage()).show()
            }
            // Refreshes on both success and error, so the empty view follows the list's current
            // contents.
            adapter.notifyDataSetChanged()
            binding.frameLayout.visibility = if (products.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun openProduct(productId: String?) {
        // A null or empty id gives no intent, so nothing opens. The log tag goes to the detail
        // screen as its source page.
        val intent = ProductDetailActivity.newIntent(requireContext(), productId ?: "", getLogTag()) ?: return
        startActivity(intent)
        activity?.overridePendingTransition(R.anim.slide_in_right_medium, R.anim.nothing)
    }

    /**
     * The setting is read on every call, not cached.
     */
    fun isShowcaseActive(): Boolean = SettingsStore.detailShowcaseListActive

    /**
     * Returns the live list that the bus handler clears before each showcase reload.
     */
    fun showcaseList(): ArrayList<ProductDetailShowcaseModel?>? = showcase

    /** The adapter the showcase is shown in: the gallery's list, with the showcase row as its header. */
    fun showcaseAdapter(): BaseQuickAdapter<*, *> = adapter

    /** The showcase row's own adapter. */
    fun recyclerAdapter(): RecyclerView.Adapter<*>? = showcaseView?.adapter

    fun getLogTag(): String = "ProductGalleryFragment"
}

/** The gallery's product cells, sized by the gallery's layout state; products opened before are dimmed. */
internal class ProductGalleryAdapter(products: ArrayList<ProductItem>, private val layoutState: GalleryLayoutState) :
    BaseQuickAdapter<ProductItem, BaseViewHolder>(R.layout.item_product_gallery_waw_labs_vertical, products) {

    /**
     * Ids of products opened before. Replaced by the seen-products observer, which then rebinds
     * every cell.
     */
    var seenIds = emptySet<String>()

    override fun convert(holder: BaseViewHolder, item: ProductItem) {
        val cover = holder.getView<ImageView>(R.id.iv_item)
        (cover.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "H," + "${1 / layoutState.scale}"
        cover.loadUrl(item.getCatalogImageUrl())
        holder.getView<TextView>(R.id.title).apply {
            text = item.title
            // Alpha is set in both cases so a recycled cell doesn't keep another product's
            // dimming.
            alpha = if (item.id in seenIds) 0.5f else 1f
        }
        setPriceText(holder.getView(R.id.tv_price_sell), item.price_sell, item.target_currency ?: "", true)
        holder.getView<TextView>(R.id.tv_price_not_discounted).apply {
            setPriceText(this, item.price_not_discounted, item.target_currency ?: "", true)
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // The old price shows only above the selling price, as on the detail screen.
            visibility = if (item.price_not_discounted > item.price_sell) View.VISIBLE else View.GONE
        }
    }
}

/** The showcase row's cells. */
class ShowcaseAdapter(showcase: ArrayList<ProductDetailShowcaseModel?>) :
    BaseQuickAdapter<ProductDetailShowcaseModel?, BaseViewHolder>(R.layout.item_product_gallery_showcase, showcase) {

    override fun convert(holder: BaseViewHolder, item: ProductDetailShowcaseModel?) {
        // A null entry loads an empty url and shows no title.
        holder.getView<ImageView>(R.id.iv_item).loadUrl(item?.product?.getCatalogImageUrl() ?: "")
        holder.getView<TextView>(R.id.title).text = item?.product?.title
    }
}

/** Loads the showcase, the products the given ids or else the detail showcase setting list: first through onLoaded, then through onUpdated. */
class GalleryShowcaseLoader : ShowcaseLoader {
    private var onLoaded: ((ArrayList<ProductDetailShowcaseModel?>) -> Unit)? = null
    private var onUpdated: ((ArrayList<ProductDetailShowcaseModel?>) -> Unit)? = null

    override fun setOnLoaded(callback: (ArrayList<ProductDetailShowcaseModel?>) -> Unit) {
        onLoaded = callback
    }

    override fun setOnUpdated(callback: (ArrayList<ProductDetailShowcaseModel?>) -> Unit) {
        onUpdated = callback
    }

    /**
     * The default id string is built from the detail showcase setting at each call, joined with
     * commas.
     */
    fun load(ids: String? = SettingsStore.detailShowcase?.list?.joinToString(",")) {
        // Whichever callback is set first wins, and onLoaded is cleared even when no ids follow.
        // So only the first call ever uses onLoaded, and later calls use onUpdated.
        val callback = onLoaded ?: onUpdated ?: return
        onLoaded = null
        if (ids.isNullOrEmpty()) return
        val params = ApiConfig.HeaderMapFactory.createParams()
        params["product_ids"] = ids
        fetchServiceWithErrorHandling(ApiClient.getService().productGallery(params)) { result ->
            if (result is Result.Success) callback(ArrayList(result.data.data.orEmpty().map { ProductDetailShowcaseModel(it) }))
        }
    }
}
