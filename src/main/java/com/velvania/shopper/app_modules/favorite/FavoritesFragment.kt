/*
 * Shows the signed-in user's favorite products in a searchable list, where each row can be added
 * to the cart, have one or two levels of variants picked in bottom sheets, be removed, get a stock
 * alarm or open similar products. FavoritesPresenter loads the favorites and reports back through
 * the view callbacks. Those callbacks refill favoriteItems, the list handed to the adapter, and
 * rebuild variantStates, which holds one VariantState per filtered row. A row's add-to-cart tap
 * reads that row's state and either opens the first sheet, opens the second sheet, or sends the
 * cart request once both levels are selected. Sheet picks write prices, stock text and selections
 * onto selectedProduct and save them into variantStates at selectedPosition, so both fields must
 * be set before a sheet is built. RxBus events from other screens update favorite and selection
 * state only while this screen is visible and active.
 */
package com.velvania.shopper.app_modules.favorite

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.velvania.aniyuzuk.R
import com.velvania.shopper.AppSettings
import com.velvania.shopper.ApiConfig
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.AppSettings.UserSession
import com.velvania.shopper.analytics.Analytics
import com.velvania.shopper.analytics.source.TrackingSource
import com.velvania.shopper.app_modules.alarm.AddStockAlarmPresenter
import com.velvania.shopper.app_modules.alarm.AddStockAlarmView
import com.velvania.shopper.app_modules.favorite.similar.SimilarProductsFragment
import com.velvania.shopper.app_modules.login_logout.LoginActivity
import com.velvania.shopper.app_modules.login_logout.UserLogoutPresenter
import com.velvania.shopper.app_modules.login_logout.UserLogoutView
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.app_modules.product_gallery.ProductGalleryFactory
import com.velvania.shopper.base.listener.FavoriteItemListener
import com.velvania.shopper.binding.EmptyFavoriteListBinding
import com.velvania.shopper.binding.FragmentFavoritesBinding
import com.velvania.shopper.binding.FragmentSelectFirstVariantBinding
import com.velvania.shopper.binding.FragmentSelectSecondVariantBinding
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.db.model.FavoriteModel
import com.velvania.shopper.events.CartCountChangedEvent
import com.velvania.shopper.events.Events
import com.velvania.shopper.events.RxBus
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.model.VariantItem
import com.velvania.shopper.model.data.AddAlarmData
import com.velvania.shopper.model.data.AddCartData
import com.velvania.shopper.model.data.CartCountChangeData
import com.velvania.shopper.model.data.FavoriteData
import com.velvania.shopper.model.enum_.TagPosition
import com.velvania.shopper.model.extension.toFavoriteModel
import com.velvania.shopper.network.error.CartErrorCode
import com.velvania.shopper.network.error.MobileCode
import com.velvania.shopper.ui.base.BaseFragment
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.addSharp
import com.velvania.shopper.util.addVat
import com.velvania.shopper.util.preparePriceText
import es.dmoral.toasty.Toasty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.math.roundToInt
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Acts as the view for three presenters: favorites, logout and stock alarm. Their results come
 * back through the override methods below, which hide the spinner that showLoading put up before
 * each request and show feedback toasts.
 */
class FavoritesFragment :
    BaseFragment(),
    FavoritesView,
    UserLogoutView,
    FavoriteItemListener,
    AddStockAlarmView {

    /**
     * Created in onCreateView before refreshLoginState runs, because the logged-in path calls
     * loadFavorites on it.
     */
    private lateinit var presenter: FavoritesPresenter
    private lateinit var userLogoutPresenter: UserLogoutPresenter

    /**
     * Set when a row's overflow menu opens and read by the menu actions. Delete and similar
     * products therefore act on the row whose menu was opened, not on selectedProduct.
     */
    private var pendingProduct: ProductItem? = null
    private var pendingPosition: Int? = null

    /**
     * The same list instance is handed to the adapter in init. Loads only clear and refill it, and
     * notifyDataSetChanged then redraws the rows from it.
     */
    private val favoriteItems = ArrayList<ProductItem>()
    private val tag: String = javaClass.simpleName

    private lateinit var binding: FragmentFavoritesBinding
    /**
     * Assigned in init so it can stay a val. Its two callbacks route row menu taps to
     * openProductMenu and similar-product taps to showSimilarProducts.
     */
    private val adapter: FavoritesAdapter

    //Variant
    private var firstVariantDialog: BottomSheetDialog? = null
    /**
     * Created in initViews only when a context exists, so these stay null otherwise and every ?.
     * call on them silently does nothing. showVariantSheet sets the binding root as the dialog's
     * content.
     */
    private var firstVariantBinding: FragmentSelectFirstVariantBinding? = null

    private var secondVariantDialog: BottomSheetDialog? = null
    /**
     * The second sheet lists the children of the chosen first-level variant. It shares the product
     * header and price layout with the first sheet, and most price and stock updates write to
     * both.
     */
    private var secondVariantBinding: FragmentSelectSecondVariantBinding? = null

    /**
     * A LayoutManager can be attached to only one RecyclerView, so each sheet has its own
     * horizontal and flexbox pair. The isFirstVariantLinear and isSecondVariantLinear flags pick
     * which one is attached.
     */
    private var linearLayoutManager: LinearLayoutManager? = null
    private var flexboxLayoutManager: FlexboxLayoutManager? = null
    private var secondLinearLayoutManager: LinearLayoutManager? = null
    private var secondFlexboxLayoutManager: FlexboxLayoutManager? = null

    /**
     * The row that was tapped last. It is the same ProductItem object that sits in the filtered
     * list at selectedPosition, so stock and selection written onto it show in that row after
     * notifyItemChanged(selectedPosition).
     */
    private var selectedProduct = ProductItem()
    /**
     * The variant id from the latest pick. A second-level pick overwrites the first-level id, and
     * addStockAlarm sends this value as the sub-product id.
     */
    private var selectedVariantId: String? = ""
    private var selectedVariantType: String? = null
    private var selectedVariantTypeId: String? = null
    private var firstVariantSelected = false
    private var secondVariantSelected = false
    /**
     * An index into the filtered rows, not into favoriteItems. It indexes both variantStates and
     * the adapter's change notifications.
     */
    private var selectedPosition = 0
    private var hasPersonalization = false
    /**
     * Sent as the request_code extra by navigateToLogin; nothing in this class changes it from 0.
     */
    private var requestCode = 0
    /**
     * Set in bindFirstVariantItems: true only when has_variant is "1" and the product's variant
     * list is non-empty.
     */
    private var hasVariants = false

    /**
     * Limits the must-login toast to once per fragment instance. navigateToLogin still runs on
     * every stock-alarm tap made while logged out.
     */
    private var loginToastShown = false
    /**
     * Set by updateVariantImageFlag for the product whose sheet was built last. A reopened sheet
     * that reuses a saved adapter keeps whatever layout that last build chose.
     */
    private var isFirstVariantLinear = true
    private var isSecondVariantLinear = true

    private lateinit var addStockAlarmPresenter: AddStockAlarmPresenter

    /**
     * The in-stock flag of the most recent pick in either sheet.
     */
    private var isInStock = true

    /**
     * Used only by deleteFavoriteItem to remove the local favorite record.
     */
    private var viewModel: FavoritesViewModel? = null

    /**
     * firstVariants comes from the product's variant list. secondVariants holds the children of
     * one first-level variant, set either by a first-level pick or by findSelectedVariantIndex
     * before the second sheet opens.
     */
    private var firstVariants: List<VariantItem>? = null
    private var secondVariants: List<VariantItem>? = null
    /**
     * One entry per filtered row, indexed by filtered position. createVariantStates replaces the
     * whole list with unselected states whenever the rows change (a load, a search, a deletion),
     * so selections made before that are dropped.
     */
    var variantStates = ArrayList<VariantState>()
        private set
    /**
     * The first-level adapter most recently built. saveVariantState moves it into the row's state
     * and clears this field, and the RxBus selection listener and onFavoritesReady clear it too.
     */
    private var variantAdapter: VariantAdapter? = null

    private var isVipBrand = false
    /**
     * displayPrice and originalPrice are written by updatePrices and read by updatePriceDisplay.
     * updatePrices must run first, or the display shows the previous product's figures.
     */
    private var displayPrice = 0.0
    private var showCurrencyCode = false
    private var originalPrice = 0.0

    /**
     * The SearchView's own close icon, looked up by id in initViews so setupClickListeners can
     * replace its click behavior.
     */
    private var searchCloseButton: ImageView? = null
    private var searchQuery: String? = null

    /**
     * Runs before any view exists, so the callbacks only capture references; the methods they call
     * use the binding lazily, at tap time.
     */
    init {
        adapter = FavoritesAdapter(
            favoriteItems,
            { view, product, position ->
                openProductMenu(view, product, position)
            },
            { categoryId ->
                showSimilarProducts(categoryId)
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The binding must exist before initViews, which reads the toolbar, the list and the
        // search view from it.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_favorites, container, false)
        viewModel = ViewModelProviders.of(this).get(FavoritesViewModel::class.java)

        Analytics.logScreen("favoriler")
        Analytics.logFavoritesView()

        // Builds the list, the empty view and both variant sheets. setupClickListeners relies on
        // these being in place, because listeners attached to null bindings or a null close button
        // are silently skipped.
        initViews()

        // All three presenters exist before refreshLoginState. A logged-in user triggers
        // loadFavorites at once, and its callbacks can reach the logout presenter through
        // onErrorCode.
        addStockAlarmPresenter = AddStockAlarmPresenter(this)
        presenter = FavoritesPresenter(this)
        userLogoutPresenter = UserLogoutPresenter(this)

        refreshLoginState()
        setupObservers()
        setupClickListeners()

        return prepareRootView(binding.root)
    }

    /**
     * Reloads from the server each time the screen resumes while logged in, so changes made on
     * other screens appear in the list.
     */
    override fun onResumeFragment() {
        super.onResumeFragment()
        refreshLoginState()
    }

    /**
     * The host switches tabs by hiding and showing fragments, so becoming visible again repeats
     * the login check and the reload.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Logger.d(tag, "onHiddenChanged : $hidden")
        if (!hidden) {
            refreshLoginState()
        }
    }

    private fun initViews() {
        binding.toolbar.setBackgroundColor(ColorsAndBackgrounds.actionBarColor)
        binding.toolbar.setTitleTextColor(ColorsAndBackgrounds.actionBarButtonColor)

        // Fixed size: row updates do not change the size of the RecyclerView itself.
        binding.recyclerView.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@FavoritesFragment.context)
            adapter = this@FavoritesFragment.adapter
        }
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM)
        // The empty view is inflated against the list's parent so it gets layout params, but it is
        // not attached there; the adapter owns it.
        adapter.setEmptyView(
            DataBindingUtil
                .inflate<EmptyFavoriteListBinding>(
                    layoutInflater,
                    R.layout.empty_favorite_list,
                    binding.recyclerView.parent as ViewGroup,
                    false
                ).root
        )
        // Hidden at start so the empty message does not flash before the first result. Every load
        // callback sets it back to VISIBLE.
        adapter.emptyView.visibility = View.GONE

        context?.let {
            firstVariantDialog = BottomSheetDialog(it, R.style.BottomSheetDialogTheme)
            // Inflated with no parent because the root becomes dialog content in showVariantSheet.
            firstVariantBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_select_first_variant, null, false)

            secondVariantDialog = BottomSheetDialog(it, R.style.BottomSheetDialogTheme)
            secondVariantBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_select_second_variant, null, false)
        }

        firstVariantBinding?.confirmButton?.setBackgroundColor(ColorsAndBackgrounds.detailAddtoCartColor)
        secondVariantBinding?.confirmButton?.setBackgroundColor(ColorsAndBackgrounds.detailAddtoCartColor)

        linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // Flexbox wraps variant chips into rows from the start edge. It is used whenever the
        // variants are not all shown as images.
        flexboxLayoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.FLEX_START
        }

        secondLinearLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        secondFlexboxLayoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.FLEX_START
        }

        searchCloseButton = binding.productItemSearchView
            .findViewById(R.id.search_close_btn)
    }

    private fun setupClickListeners() {
        binding.loginButton.setOnClickListener {
            startLoginActivity()
        }

        // With an empty query the close icon collapses the search field. Otherwise it clears the
        // text without submitting and resets the row states, since the filtered rows will change.
        searchCloseButton?.setOnClickListener {
            if (binding.productItemSearchView.query.isEmpty()) {
                binding.productItemSearchView.isIconified = true
            } else {
                binding.productItemSearchView.setQuery("", false)
                createVariantStates(adapter.productItemFiltered.size)
            }
        }

        // position is an index into the filtered rows. The row is stored as selectedProduct and
        // selectedPosition before any branch runs, because the sheets and the state saves read
        // those fields.
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.productItemFiltered[position]

            hasPersonalization = item.personalization?.isNotEmpty() == true

            selectedPosition = position
            selectedProduct = item

            // display_vat "1" always means VAT-inclusive pricing. Any other value gives it only
            // when the app runs as VipBrands; for example, display_vat "0" in another app yields
            // false, so updatePrices shows price_sell as is, with the currency code.
            isVipBrand = if (item.display_vat != "1") {
                ApplicationsManager.appConfig().appName == ApplicationsManager.AppName.VipBrands
            } else {
                true
            }

            // Clears search focus and hides the keyboard so it does not cover the sheet or the
            // next screen.
            context?.let {
                binding.productItemSearchView.clearFocus()
                Tool.hideKeyboard(it)
            }

            when (view.id) {
                R.id.add_to_cart_material_button -> {
                    // Products with active personalization are never added from here; the tap
                    // opens the product detail instead.
                    if (item.is_personalization_active) {
                        openProductDetailByNavigation(item.id)
                    } else if (item.has_variant == "1" && !item.variants.isNullOrEmpty()) {
                        // With no row states yet, auto-variant-select opens the first sheet only
                        // when the first variant's type_id is "0"; otherwise the tap does nothing.
                        // Without auto-select, the first sheet always opens.
                        if (variantStates.isEmpty()) {
                            if (AppSettings.isAutoVariantSelect) {
                                if (item.variants!![0].type_id == "0") {
                                    bindFirstVariantItems(selectedProduct)
                                }
                            } else {
                                bindFirstVariantItems(selectedProduct)
                            }
                        } else if (variantStates[position].firstSelected &&
                            variantStates[position].secondSelected
                        ) {
                            // Both levels are saved for this row, so the request carries the row's
                            // stored variant id, with null turned into an empty string.
                            presenter.addToCart(
                                AddCartData(
                                    productId = item.id.orEmpty(),
                                    subProductId = variantStates[position].selectedVariantId.orEmpty(),
                                    productMinOrderCount = item.min_order_count,
                                    productAddedFrom = "favoriler",
                                    productItem = item
                                )
                            )
                            // The spinner stays up until onAddToCartSuccess or onAddToCartFailed
                            // hides it.
                            showLoading()
                        } else if (!variantStates[position].firstSelected) {
                            bindFirstVariantItems(selectedProduct)
                        } else if (!variantStates[position].secondSelected) {
                            // The second level is still missing: its sheet lists the children of
                            // the first-level variant whose type matches selectedFirstVariantItem,
                            // or of variant 0 when none matches.
                            val selectedIndex = findSelectedVariantIndex(item)
                            secondVariants = item.variants!![selectedIndex].children
                            bindSecondVariants(fromDetail = true)
                        }
                    } else {
                        // Products without usable variants are added with an empty sub-product id.
                        // Only this path logs the add-to-cart analytics event.
                        presenter.addToCart(
                            AddCartData(
                                productId = item.id.orEmpty(),
                                subProductId = "",
                                productMinOrderCount = item.min_order_count,
                                productAddedFrom = "favoriler",
                                productItem = item
                            )
                        )
                        logAddToCartEvent(item)
                        showLoading()
                    }
                }

                R.id.cardview -> {
                    Logger.d(tag, "ürün detay tıklandı : $item")
                    openProductDetailByNavigation(item.id)
                }

                // States are resized when their count differs from the filtered rows. A row with
                // no saved adapter gets a fresh first sheet. Otherwise the saved adapter is
                // reattached with its earlier pick, laid out by the flags from the last sheet
                // build.
                R.id.select_first_variant_linear_layout -> {
                    if (variantStates.size != adapter.productItemFiltered.size) {
                        createVariantStates(adapter.itemCount)
                    }

                    if (variantStates[position].variantAdapter == null) {
                        bindFirstVariantItems(selectedProduct)
                    } else {
                        if (AppSettings.showVariantImages!!) {
                            if (isFirstVariantLinear) {
                                firstVariantBinding?.variantTitleText?.text =
                                    selectedProduct.variant_feature1_title
                                        ?: ""
                                firstVariantBinding?.variantRecyclerView?.setHasFixedSize(
                                    true
                                )
                                firstVariantBinding?.variantRecyclerView?.layoutManager =
                                    linearLayoutManager
                                firstVariantBinding?.variantRecyclerView?.adapter =
                                    variantStates[position].variantAdapter
                            } else {
                                firstVariantBinding?.variantTitleText?.text =
                                    selectedProduct.variant_feature1_title
                                        ?: ""
                                firstVariantBinding?.variantRecyclerView?.setHasFixedSize(
                                    true
                                )
                                firstVariantBinding?.variantRecyclerView?.layoutManager =
                                    flexboxLayoutManager
                                firstVariantBinding?.variantRecyclerView?.adapter =
                                    variantStates[position].variantAdapter
                            }
                        } else {
                            firstVariantBinding?.variantTitleText?.text =
                                selectedProduct.variant_feature1_title
                                    ?: ""
                            firstVariantBinding?.variantRecyclerView?.setHasFixedSize(true)
                            firstVariantBinding?.variantRecyclerView?.layoutManager =
                                flexboxLayoutManager
                            firstVariantBinding?.variantRecyclerView?.adapter =
                                variantStates[position].variantAdapter
                        }

                        // updateVariantPrice(0.0, 0.0) takes the zero-price branch, so the header
                        // shows the product's base prices, not the last picked variant's.
                        bindProductInfo()
                        updateVariantPrice(0.0, 0.0)
                        showVariantSheet(1)
                    }
                }

                R.id.select_second_variant_linear_layout -> {
                    // Finds the children of the matched first-level variant. When the product has
                    // no variants, secondVariants becomes null and the second sheet opens empty.
                    val selectedIndex = findSelectedVariantIndex(item)
                    secondVariants = item.variants
                        ?.get(selectedIndex)
                        ?.children

                    bindSecondVariants(fromDetail = false)
                }
            }
        }

        // Close and confirm only dismiss the sheets. The pick was already saved by
        // onVariantSelected, so the next add-to-cart tap on the row uses it.
        firstVariantBinding?.closeLayout?.setOnClickListener {
            firstVariantDialog?.dismiss()
        }

        secondVariantBinding?.closeLayout?.setOnClickListener {
            secondVariantDialog?.dismiss()
        }

        firstVariantBinding?.confirmButton?.setOnClickListener {
            firstVariantDialog?.dismiss()
        }

        secondVariantBinding?.confirmButton?.setOnClickListener {
            secondVariantDialog?.dismiss()
        }

        // Both alarm buttons act on selectedProduct and selectedVariantId from the latest pick in
        // either sheet.
        firstVariantBinding?.stockAlarmButton?.setOnClickListener {
            this@FavoritesFragment.addStockAlarm()
        }

        secondVariantBinding?.stockAlarmButton?.setOnClickListener {
            addStockAlarm()
        }

        binding.productItemSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(text: String?): Boolean {
                searchQuery = text
                // Variant states are rebuilt once the filter has shown its rows, because row
                // positions shift with the filter. Returning false leaves default handling in place.
                adapter.searchFilter.filter(text) { createVariantStates(adapter.productItemFiltered.size) }
                return false
            }

            // Submitting needs no extra step, because onQueryTextChange has already filtered on
            // every keystroke.
            override fun onQueryTextSubmit(text: String?): Boolean {
                return false
            }
        })
    }

    private fun setupObservers() {
        clearDisposables()
        addDisposable(listenForFavoriteStateChanges())
        addDisposable(listenForSelectionChanges())
        // Login changes reach this fragment through loginStatusChanged.
        observeLoginStatus()
    }

    /**
     * Only events for a product in favoriteItems pass, and only while this fragment is visible and
     * the active screen. The handler then runs on the main thread because it touches views.
     */
    private fun listenForFavoriteStateChanges(): Disposable =
        RxBus
            .listen(Events.FavoriteStateChanged::class.java)
            .filter { event ->
                if (favoriteItems.isEmpty()) return@filter false

                favoriteItems.any { item -> item.id == event.productId } &&
                        isVisible &&
                        isActiveScreen()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                favoriteItems.firstOrNull { it.id == event?.productId }
                // When a product is unfavorited, the empty view is made visible, and any spinner
                // left by the removal request is hidden. The row itself is not removed here.
                if (!event.isFavorite) {
                    Logger.d(tag, "rxFavoriteStateChangeListener")
                    adapter.emptyView.visibility = View.VISIBLE

                    if (loadingViewModel.isLoading.value == true) {
                        hideLoading()
                    }
                }

                Logger.d(
                    "FavoriteChangeRxList",
                    "Favorite State Change on Favorite List ${event.productId} Favorite -> ${event.isFavorite}"
                )
            }

    /**
     * Handles variant selections made on other screens for products in the current filtered rows.
     * event.position is used directly as an index into variantStates.
     */
    private fun listenForSelectionChanges(): Disposable =
        RxBus
            .listen(Events.SelectedVariantChanged::class.java)
            .filter { event ->
                if (adapter.productItemFiltered.isEmpty()) return@filter false

                adapter.productItemFiltered.any { item -> item.id == event.productId } &&
                        isVisible &&
                        isActiveScreen()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                if (variantStates.size != adapter.itemCount) {
                    createVariantStates(adapter.itemCount)
                }

                variantStates[event.position].firstSelected = event.firstSelected
                variantStates[event.position].secondSelected = event.secondSelected
                variantStates[event.position].selectedVariantId = event.variantId

                selectedVariantId = event.variantId
                selectedVariantType = event.variantType
                selectedVariantTypeId = event.variantTypeId
                // Cleared so a later saveVariantState does not attach a first-level adapter that
                // belongs to another row.
                variantAdapter = null
            }

    override fun onFavoritesReady(data: MutableList<ProductItem>) {
        // Any half-built first-level adapter is dropped, because the states are about to be
        // rebuilt.
        variantAdapter = null
        // Every load result, success or failure, undoes the GONE set in initViews.
        adapter.emptyView.visibility = View.VISIBLE
        hideLoading()

        Logger.d(tag, "favoriteListReady , $data")

        favoriteItems.clear()
        favoriteItems.addAll(data)
        adapter.notifyDataSetChanged()

        // The ready event is sent to Firebase Analytics only once per fragment, since the flag is
        // cleared here.
        if (isFirstLoad) {
            isFirstLoad = false
            context?.let {
                FirebaseAnalytics.getInstance(it).logEvent("favoriler_hazir", null)
            }
        }

        // An empty result hides the search field and leaves the row states untouched. A non-empty
        // one shows it and resets every row to unselected.
        if (data.isEmpty()) {
            binding.productItemSearchView.visibility = View.GONE
        } else {
            binding.productItemSearchView.visibility = View.VISIBLE
            createVariantStates(adapter.productItemFiltered.size)
        }

        // Writes the loaded favorites to the local database in the background.
        updateFavoritesFromLocalDb(data)
    }

    /**
     * Clears the rows but leaves the search field and the row states as they were.
     */
    override fun onEmptyFavorites() {
        Logger.d(tag, "emptyFavoriteList")
        adapter.emptyView.visibility = View.VISIBLE
        favoriteItems.clear()
        adapter.notifyDataSetChanged()
        hideLoading()
    }

    /**
     * The list keeps its previous rows; only the toast and the empty view change.
     */
    override fun onFavoritesLoadFailed(errorMessage: String) {
        adapter.emptyView.visibility = View.VISIBLE
        hideLoading()
        Logger.d(tag, "favoriteListLoadFailed $errorMessage")
        context?.let {
            Toast.makeText(it, errorMessage, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onRemoveFavoriteSuccess(
        data: FavoriteData,
        message: String,
        productItem: ProductItem,
    ) {
        hideLoading()
        Logger.d(tag, "removeFavoriteSuccess $message")
        // Tells other screens the product is no longer a favorite. This fragment's own listener
        // also receives it if the product is still in favoriteItems.
        RxBus.publish(Events.FavoriteStateChanged(productItem.id, false))
    }

    /**
     * The row that deleteFavoriteItem removed locally stays removed; only a warning is shown.
     */
    override fun onRemoveFavoriteFailed(data: FavoriteData, errorMessage: String) {
        hideLoading()
        context?.let {
            Toasty.warning(it, errorMessage).show()
        }
        Logger.d(tag, "removeFavoriteFailed $errorMessage")
    }

    override fun onAddToCartSuccess(
        data: AddCartData,
        cartCount: Double,
        message: String,
        showMaterialDialog: Boolean,
    ) {
        hideLoading()
        Logger.d(tag, "addToCartSuccess    $message  cartCount :$cartCount")
        // The new cart count is published only while the fragment is attached to a context.
        if (context != null) {
            RxBus.publish(CartCountChangedEvent(CartCountChangeData(cartCount)))
        }
    }

    override fun onAddToCartFailed(data: AddCartData, message: String, code: String) {
        hideLoading()
        Logger.d(tag, "addToCartFailed :$message")
        // Any failure code other than CRE007 opens that product's detail screen, and only while
        // this is the active screen.
        if (isActiveScreen() && code != CartErrorCode.CRE007.name) {
            openProductDetailByNavigation(data.productId)
        }
    }

    override fun onError(errorMessage: String) {
        // A blank server message is replaced by the check-connection text.
        val message = errorMessage.ifBlank {
            getString(R.string.check_connection_try_again)
        }
        context?.let {
            Toasty.error(it, message).show()
        }
    }

    override fun loginStatusChanged(status: Boolean, screen: Int) {
        // Only a change to logged-in, while visible, reloads the list. Logging out is handled by
        // the logout callbacks.
        if (status && isVisible) {
            Logger.d(tag, "login status değişti ve favoriler görünür. run çalışacak.")
            refreshLoginState()
        }
    }

    override fun onUserLogoutSuccess(message: String) {
        Logger.d(tag, "userLogoutSuccess Login ekranı başlatılacak")

        // The login screen opens only when this fragment is the active screen.
        if (isActiveScreen()) {
            startLoginActivity()
        }
    }

    override fun onUserLogoutFailed(message: String) {
        Logger.d(tag, "userLogoutFailed çıkış yapılamadı.")
        context?.let {
            Toasty.warning(
                it,
                getString(R.string.session_expired_login_again),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun onErrorCode(mobileCode: MobileCode) {
        super.onErrorCode(mobileCode)
        when (mobileCode) {
            // MOB001 and MOB002 warn that the session expired, then log out. A successful logout
            // then opens the login screen through onUserLogoutSuccess.
            MobileCode.MOB001, MobileCode.MOB002 -> {
                context?.let {
                    Toasty.warning(
                        it,
                        getString(R.string.session_expired_login_again),
                        Toast.LENGTH_LONG
                    ).show()
                }
                userLogoutPresenter.logout()
            }

            else -> {}
        }
    }

    override fun onLoadMore() {}
    override fun onRetry() {}
    override fun onDismissed() {}

    /**
     * Success shows a fixed message; the server message is not used.
     */
    override fun onAddStockAlarmSuccess(message: String) {
        context?.run {
            Toasty.success(
                this, getString(R.string.success_message_add_stock_alarm)
            ).show()
        }
    }

    /**
     * Called from onCreateView, resume, unhide and login changes. Each logged-in call reloads from
     * the server behind a spinner.
     */
    private fun refreshLoginState() {
        if (UserSession.isLoggedIn()) {
            showLoggedInContent()
        } else {
            showLoggedOutContent()
        }
    }

    private fun showLoggedInContent() {
        Logger.d(tag, "runAsLoggedIn")
        binding.needLoginContainer.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        presenter.loadFavorites()
        showLoading()
    }

    /**
     * Logged-out users see the login prompt. The rows already loaded are hidden, not cleared.
     */
    private fun showLoggedOutContent() {
        Logger.d(tag, "runAsLoggedOut")
        binding.recyclerView.visibility = View.GONE
        binding.needLoginContainer.visibility = View.VISIBLE
    }

    /**
     * A null product id becomes an empty string. If newIntent returns null, nothing happens.
     */
    private fun openProductDetailByNavigation(productId: String?) {
        val intent = ProductDetailActivity.newIntent(
            requireContext(),
            productId.orEmpty(),
            TrackingSource.productDetail
        ) ?: return
        startActivity(intent)
        activity?.overridePendingTransition(R.anim.slide_in_right_medium, R.anim.nothing)
    }

    /**
     * Maps each product to a FavoriteModel on the calling thread, then inserts the batch in a
     * coroutine. Context is checked inside the coroutine, so nothing is written if the fragment
     * has detached by then.
     */
    private fun updateFavoritesFromLocalDb(data: List<ProductItem>) {
        val dbList = ArrayList<FavoriteModel>()
        for (item in data) {
            val dbItem = item.toFavoriteModel()
            dbList.add(dbItem)
        }
        GlobalScope.launch {
            context?.run {
                AppDataBase
                    .getInstance(this)
                    .favoriteDao()
                    .insertAll(dbList)
            }
        }
    }

    private fun openProductMenu(view: View, product: ProductItem, position: Int) {
        pendingProduct = product
        pendingPosition = position

        // From API 22, the popup opens at the end edge with the custom popup style; older devices
        // use the default placement.
        val popup = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            PopupMenu(
                context,
                view,
                Gravity.END,
                0,
                R.style.PopupMenu
            )
        } else {
            PopupMenu(context, view)
        }

        // Returning true marks the choice as handled. Both actions read the pending fields set
        // above, not the menu's arguments.
        popup.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.delete -> {
                    deleteFavoriteItem()
                    true
                }

                R.id.similar_products -> {
                    showSimilarProducts(pendingProduct?.category_id)
                    true
                }

                else -> false
            }
        }

        popup.inflate(R.menu.menu_favorite_item)

        // Forces the popup to show the menu item icons.
        try {
            // Any exception in the reflective lookup is swallowed. show() sits in finally, so the
            // menu opens either way, just without icons when the lookup fails.
            val field = PopupMenu::class.java.getDeclaredField("mPopup")
            field.isAccessible = true

            val mPopup = field.get(popup)
            val method = mPopup.javaClass.getDeclaredMethod(
                "setForceShowIcon",
                Boolean::class.javaPrimitiveType
            )
            method.invoke(mPopup, true)
        } catch (e: Exception) {
        } finally {
            popup.show()
        }
    }

    private fun deleteFavoriteItem() {
        // Both pending fields are required; without an opened menu, nothing happens.
        val item = pendingProduct ?: return
        val position = pendingPosition ?: return

        Logger.d(tag, "delete favorite clicked , delete item : $item")

        // An empty sub-product id removes the product as a whole, not one variant. The server
        // call, the local database delete and the analytics event run before the row is removed
        // locally.
        presenter.removeFavorite(
            FavoriteData(
                productId = item.id.orEmpty(),
                subProductId = "",
                title = item.title.orEmpty()
            )
        )

        GlobalScope.launch {
            viewModel?.deleteFavorite(item.id)
        }

        Analytics.logRemoveFromFavorites(
            item.id,
            item.title,
            item.variant_name ?: "",
            item.category_id ?: "",
            item.category_name ?: ""
        )

        showLoading()

        // The row is removed by filtered index from the filtered list and by identity from the
        // full list. For example, with 3 of 10 rows matching a search, deleting filtered row 1
        // leaves 2 rows shown and 9 in all, and the states reset to 2 unselected entries.
        adapter.productItemFiltered.removeAt(position)
        adapter.productItems.remove(item)
        adapter.notifyDataSetChanged()

        createVariantStates(adapter.productItemFiltered.size)
    }

    private fun loadImage(image: String?, targetImageView: ImageView?) {
        // Skipped when there is no context, no target view or an empty URL; center-inside keeps
        // the whole image visible.
        if (context != null && targetImageView != null && !image.isNullOrEmpty()) {
            Glide
                .with(targetImageView.context)
                .load(image)
                .apply(RequestOptions.centerInsideTransform())
                .into(targetImageView)
        }
    }

    private fun addStockAlarm() {
        val positionDetail = AppSettings.stockAlarmTag?.positionDetail
        // Alarms are allowed only when the stock alarm tag has a position other than hide. A
        // missing tag or a hide position makes the button do nothing.
        if (positionDetail != null && positionDetail != TagPosition.hide.name) {
            if (UserSession.isLoggedIn()) {
                // Uses the product and variant of the latest sheet pick. With no pick yet, the
                // variant id is whatever selectedVariantId last held.
                val data = AddAlarmData().apply {
                    productId = selectedProduct.id
                    subProductId = selectedVariantId
                }
                addStockAlarmPresenter.addStockAlarm(data)
            } else {
                if (!loginToastShown) {
                    loginToastShown = true
                    activity?.let {
                        Toasty.info(it, it.getString(R.string.must_login_to_this_feature))
                            .show()
                    }
                }
                navigateToLogin()
            }
        }
    }

    private fun navigateToLogin() {
        activity?.let {
            val intent = Intent(it, LoginActivity::class.java)
            intent.putExtra("request_code", requestCode)
            it.startActivity(intent)
            // Login slides up from the bottom while the current screen stays in place.
            activity?.overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }
    }

    private fun showSimilarProducts(categoryId: String?) {
        hideKeyboardAndClearFocus()

        // Nothing opens when the fragment has no host activity; a null category is sent as an
        // empty string.
        val fragmentManager = activity?.supportFragmentManager ?: return

        SimilarProductsFragment
            .newInstance(categoryId ?: "") { seeAllSimilarProducts(it) }
            .show(
                fragmentManager,
                "SimilarProductsBottomSheetFragment"
            )
    }

    private fun seeAllSimilarProducts(categoryId: String?) {
        hideKeyboardAndClearFocus()

        // Builds a category gallery of similar products and asks the host, through RxBus, to open
        // it.
        val galleryFragment = ProductGalleryFactory.newInstance(
            "category",
            categoryId,
            getString(R.string.similar_products),
            "",
            TrackingSource.similarProducts,
            null
        )

        RxBus.publish(Events.OpenFragment(galleryFragment))
    }

    private fun hideKeyboardAndClearFocus() {
        Tool.hideKeyboard(activity)
        binding.root.clearFocus()
    }

    /**
     * The per-row variant selection. selectedVariantId starts as "" here but createVariantStates
     * sets it to null; the add-to-cart path turns both into an empty string.
     */
    class VariantState {
        var selectedVariantId: String? = ""
        var firstSelected: Boolean = false
        var secondSelected: Boolean = false
        var variantAdapter: VariantAdapter? = null
    }

    /**
     * Replaces the list object rather than clearing it. Size 3 yields 3 unselected states, and
     * size 0 yields an empty list, because 1..0 is an empty range.
     */
    private fun createVariantStates(size: Int) {
        variantStates = ArrayList()

        for (i in 1..size) {
            VariantState().apply {
                firstSelected = false
                secondSelected = false
                selectedVariantId = null
                variantAdapter = null
                variantStates.add(this)
            }
        }
    }

    /**
     * Replaces the state at position (the states are rebuilt first when they don't match the
     * rows, e.g. none yet) and hands the current variantAdapter to it, clearing the shared field.
     */
    private fun saveVariantState(
        position: Int,
        variantId: String?,
        first: Boolean,
        second: Boolean,
    ) {
        val state = VariantState()
        state.selectedVariantId = variantId
        state.firstSelected = first
        state.secondSelected = second
        state.variantAdapter = variantAdapter
        // After this resize, position must be below the filtered row count, or the assignment
        // throws.
        if (variantStates.size != adapter.productItemFiltered.size) {
            createVariantStates(adapter.productItemFiltered.size)
        }
        variantStates[position] = state
        variantAdapter = null
    }

    /**
     * The logged price has VAT added; the count is productCount, or the minimum order count when
     * that is null.
     */
    private fun logAddToCartEvent(item: ProductItem) {
        Analytics.logAddToCart(
            Analytics.ProductEvent(
                item.id,
                item.title,
                item.category_name ?: "",
                item.image?.small ?: "",
                addVat(item.price_sell, item.vat),
                item.currency ?: "",
                item.productCount ?: item.min_order_count
            )
        )
    }

    /**
     * Fills the header of both sheets from selectedProduct. When the showBrand setting is null,
     * the brand views are left as the previous product set them.
     */
    private fun bindProductInfo() {
        val showBrand = AppSettings.showBrand
        if (showBrand != null) {
            if (!selectedProduct.brand.isNullOrEmpty() && showBrand) {
                firstVariantBinding?.brandText?.visibility = View.VISIBLE
                firstVariantBinding?.brandText?.text = selectedProduct.brand
                secondVariantBinding?.brandText?.visibility = View.VISIBLE
                secondVariantBinding?.brandText?.text = selectedProduct.brand
            } else {
                firstVariantBinding?.brandText?.visibility = View.GONE
                secondVariantBinding?.brandText?.visibility = View.GONE
            }
        }

        if (!selectedProduct.title.isNullOrEmpty()) {
            firstVariantBinding?.titleText?.visibility = View.VISIBLE
            firstVariantBinding?.titleText?.text = selectedProduct.title
            secondVariantBinding?.titleText?.visibility = View.VISIBLE
            secondVariantBinding?.titleText?.text = selectedProduct.title
        } else {
            firstVariantBinding?.titleText?.visibility = View.GONE
            secondVariantBinding?.titleText?.visibility = View.GONE
        }

        loadImage(selectedProduct.image?.small, firstVariantBinding?.productImage)
        loadImage(selectedProduct.image?.small, secondVariantBinding?.productImage)
    }

    /**
     * Returns the index of the first variant whose type equals selectedFirstVariantItem. For
     * example, types S, M, L with M selected give 1; a null selection or no match gives 0.
     */
    private fun findSelectedVariantIndex(item: ProductItem): Int {
        item.variants?.let { variants ->
            for (i in variants.indices) {
                val selectedFirstVariantItem = item.selectedFirstVariantItem
                if (selectedFirstVariantItem != null && selectedFirstVariantItem == variants[i].type) {
                    return i
                }
            }
        }
        return 0
    }

    /**
     * VIP-brand pricing shows priceSell with VAT and no currency code; otherwise priceSell is
     * shown as is with the code. For example, a non-VIP price of 80 with a non-discounted 100
     * gives displayPrice 80 and originalPrice 100.
     */
    private fun updatePrices(priceSell: Double, priceBuy: Double, priceNotDiscounted: Double) {
        if (isVipBrand) {
            displayPrice = Tool.addVat(priceSell, selectedProduct.vat)
            showCurrencyCode = false
        } else {
            displayPrice = priceSell
            showCurrencyCode = true
        }
        // The old price is on the shown price's footing, with VAT only for VIP-brand pricing. A
        // zero non-discounted price leaves no old price, so updatePriceDisplay shows no discount.
        originalPrice = 0.0
        if (priceNotDiscounted != 0.0) {
            originalPrice = if (isVipBrand) Tool.addVat(priceNotDiscounted, selectedProduct.vat) else priceNotDiscounted
        }
    }

    /**
     * A null price changes nothing. A price of 0.0 falls back to the product's own prices. Any
     * other price is used as both sell and buy price, with a null non-discounted price treated as
     * 0.
     */
    private fun updateVariantPrice(price: Double?, priceNotDiscounted: Double?) {
        if (price != null) {
            if (price != 0.0) {
                updatePrices(price, price, priceNotDiscounted ?: 0.0)
            } else {
                updatePrices(
                    selectedProduct.price_sell,
                    selectedProduct.price_buy,
                    selectedProduct.price_not_discounted
                )
            }
            updatePriceDisplay()
        }
    }

    private fun updatePriceDisplay() {
        var creditCardPriceLabel: String? = null
        // The discount appears only when the shown price is below the old one and the product's
        // discounted-display flag is not "0".
        if (displayPrice < originalPrice && selectedProduct.is_display_discounted_active != "0") {
            firstVariantBinding?.oldPriceText?.visibility = View.VISIBLE
            firstVariantBinding?.discountText?.visibility = View.VISIBLE
            secondVariantBinding?.oldPriceText?.visibility = View.VISIBLE
            secondVariantBinding?.discountText?.visibility = View.VISIBLE
            Logger.d(tag, "İndirim açık.")

            // The rate is the share saved, rounded. For example, 75 against 100 gives 100 - 75 /
            // 1.0 = 25, and 80 against 90 gives 100 - 88.89, which rounds to 11.
            val discountRate = (100.0 - displayPrice / (originalPrice / 100.0)).roundToInt()
            Logger.d(tag, "indirim oranı = $discountRate")

            // A rate that rounds to 0, for example 99.6 against 100, or the hide-badge setting,
            // hides the badge while the struck-through old price stays.
            if (discountRate > 0 && !AppSettings.hideDiscountBadge!!) {
                firstVariantBinding?.discountText?.background =
                    ColorsAndBackgrounds.detailDiscountActiveBackground
                secondVariantBinding?.discountText?.background =
                    ColorsAndBackgrounds.detailDiscountActiveBackground
                // The label puts the percent sign before the number, for example "%25", with the
                // discount word on the next line.
                val discountLabel = "%$discountRate\n${getString(R.string.discount)}"
                firstVariantBinding?.discountText?.text = discountLabel
                secondVariantBinding?.discountText?.text = discountLabel
            } else {
                firstVariantBinding?.discountText?.visibility = View.GONE
                secondVariantBinding?.discountText?.visibility = View.GONE
            }

            val oldPriceLabel = context?.let {
                // The old price is formatted without the currency code.
                preparePriceText(originalPrice, selectedProduct.target_currency ?: "", false, it)
            }
            firstVariantBinding?.oldPriceText?.text = oldPriceLabel
            firstVariantBinding?.oldPriceText?.let {
                it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            secondVariantBinding?.oldPriceText?.text = oldPriceLabel
            secondVariantBinding?.oldPriceText?.let {
                it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        } else {
            Logger.d(tag, "İndirim gösterme kapalı")
            firstVariantBinding?.oldPriceText?.visibility = View.GONE
            firstVariantBinding?.discountText?.visibility = View.GONE
            secondVariantBinding?.oldPriceText?.visibility = View.GONE
            secondVariantBinding?.discountText?.visibility = View.GONE
        }

        val priceLabel = context?.let {
            preparePriceText(displayPrice, selectedProduct.target_currency ?: "", showCurrencyCode, it)
        }

        // Forced left-to-right so digits and currency keep their order in right-to-left locales.
        // Gravity END then keeps the prices on the reading side.
        firstVariantBinding?.oldPriceText?.textDirection = View.TEXT_DIRECTION_LTR
        secondVariantBinding?.oldPriceText?.textDirection = View.TEXT_DIRECTION_LTR
        firstVariantBinding?.priceText?.textDirection = View.TEXT_DIRECTION_LTR
        secondVariantBinding?.priceText?.textDirection = View.TEXT_DIRECTION_LTR

        if (UserSession.isRtl()) {
            firstVariantBinding?.priceText?.gravity = Gravity.END
            firstVariantBinding?.oldPriceText?.gravity = Gravity.END
            secondVariantBinding?.priceText?.gravity = Gravity.END
            secondVariantBinding?.oldPriceText?.gravity = Gravity.END
        }

        // Cash on delivery and credit card prices are shown together when a card rate is set.
        if (AppSettings.creditCardDiscountRate!! > 0.0) {
            // The card price takes the rate as a percentage off the shown price; for example, a
            // rate of 5 on 200 gives 200 - 5 * 200 / 100 = 190. The old price is hidden, and the
            // price view gets two lines for the two prices.
            context?.let {
                creditCardPriceLabel = preparePriceText(
                    displayPrice - AppSettings.creditCardDiscountRate!! * displayPrice / 100,
                    selectedProduct.target_currency ?: "",
                    false,
                    it
                )
            }
            firstVariantBinding?.priceText?.maxLines = 2
            firstVariantBinding?.priceText?.typeface = Typeface.DEFAULT
            firstVariantBinding?.oldPriceText?.visibility = View.GONE
            secondVariantBinding?.priceText?.maxLines = 2
            secondVariantBinding?.priceText?.typeface = Typeface.DEFAULT
            secondVariantBinding?.oldPriceText?.visibility = View.GONE

            val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Older devices use the one-argument form.
                Html.fromHtml(
                    "<p>COD: $priceLabel <br><font color='#e56b4e'><b>CC\u00a0\u00a0 : $creditCardPriceLabel</b></font></p>",
                    Html.FROM_HTML_MODE_COMPACT
                )
            } else {
                Html.fromHtml(
                    "<p>COD: $priceLabel <br><font color='#e56b4e'><b>CC\u00a0\u00a0 : $creditCardPriceLabel</b></font></p>"
                )
            }
            // The product keeps the plain text of the two-line label, with the HTML tags removed.
            // Without a context, both labels are null.
            selectedProduct.currentProductPrice = spanned.toString()
            firstVariantBinding?.priceText?.text = spanned
            secondVariantBinding?.priceText?.text = spanned
        } else {
            selectedProduct.currentProductPrice = priceLabel
            firstVariantBinding?.priceText?.text = priceLabel
            secondVariantBinding?.priceText?.text = priceLabel
        }
    }

    /**
     * Writes the first-level pick's stock onto selectedProduct and redraws its row. For example,
     * with a running-out limit of 5, an in-stock pick with stock 3 gets the running-out text, and
     * 6 gets none. The second-level selection is reset, because it belonged to the previous
     * first-level choice.
     */
    private fun applyFirstVariantStock(
        secondVariantVisibility: Int,
        selectedFirstVariant: String?,
        inStock: Boolean,
        stock: Int,
    ) {
        if (inStock) {
            selectedProduct.selectedFirstVariantItem = selectedFirstVariant
            selectedProduct.in_stock = true

            if (stock <= AppSettings.runningOutStockLimit) {
                selectedProduct.stockStatusText = resources.getString(R.string.running_out)
            } else {
                selectedProduct.stockStatusText = null
            }
        } else {
            val outOfStockDefaultText = resources.getString(R.string.out_stock)
            // The server's out-of-stock message is preferred; the local string is used when that
            // message is null or empty.
            val productOutOfStockText =
                if (!ApiConfig.getOutOfStockMessage().isNullOrEmpty()) {
                    ApiConfig.getOutOfStockMessage()
                } else {
                    outOfStockDefaultText
                }

            selectedProduct.selectedFirstVariantItem = selectedFirstVariant
            selectedProduct.stockStatusText = productOutOfStockText
            selectedProduct.in_stock = false
        }

        selectedProduct.selectedVariantStock = stock
        selectedProduct.secondVariantVisibility = secondVariantVisibility
        selectedProduct.selectedSecondVariantItem = null
        adapter.notifyItemChanged(selectedPosition)
    }

    /**
     * Same stock rules as the first level, but the second picker's visibility and the first-level
     * selection are left as they are.
     */
    private fun applySecondVariantStock(
        selectedSecondVariant: String?,
        inStock: Boolean,
        stock: Int,
    ) {
        if (inStock) {
            selectedProduct.selectedSecondVariantItem = selectedSecondVariant
            selectedProduct.in_stock = true

            if (stock <= AppSettings.runningOutStockLimit) {
                selectedProduct.stockStatusText = resources.getString(R.string.running_out)
            } else {
                selectedProduct.stockStatusText = null
            }
        } else {
            val outOfStockDefaultText = resources.getString(R.string.out_stock)
            val productOutOfStockText =
                if (!ApiConfig.getOutOfStockMessage().isNullOrEmpty()) {
                    ApiConfig.getOutOfStockMessage()
                } else {
                    outOfStockDefaultText
                }

            selectedProduct.selectedSecondVariantItem = selectedSecondVariant
            selectedProduct.stockStatusText = productOutOfStockText
            selectedProduct.in_stock = false
        }

        selectedProduct.selectedVariantStock = stock
        adapter.notifyItemChanged(selectedPosition)
    }

    /**
     * Builds and opens the first sheet for item. Header, base prices and stock buttons are set
     * first; then the layout flag, the adapter and its pick listener; last, the list is attached
     * and the sheet shown.
     */
    private fun bindFirstVariantItems(item: ProductItem) {
        bindProductInfo()

        hasVariants = item.has_variant == "1"
        if (hasVariants) {
            firstVariants = item.variants ?: ArrayList()
            hasVariants = firstVariants?.isNotEmpty() == true
        }

        // Starts from the product's base prices and its product-level stock flag; a pick then
        // replaces them.
        updatePrices(item.price_sell, item.price_buy, item.price_not_discounted)
        updatePriceDisplay()
        updateStockButtons(item.in_stock)

        updateVariantImageFlag(firstVariants, 1)

        if (AppSettings.isAutoVariantSelect || (firstVariants?.size ?: 0) < 2) {
            if (item.in_stock) {
                Logger.d(
                    tag,
                    "autoVariantSelect aktif , ilk görsel yüklenmedi çünkü zaten otomatik seçilecek."
                )
            }
        }

        // The adapter is given the product's preselected first-level value along with the list.
        variantAdapter = VariantAdapter(
            item.variant_feature1_selected,
            firstVariants,

            object : VariantAdapter.OnVariantClickListener {
                // Every first-level pick records stock, selection and price for selectedPosition,
                // then saves the row's state.
                override fun onVariantSelected(selectedVariant: VariantItem) {
                    firstVariantBinding?.variantWarningText?.visibility = View.GONE

                    isInStock = selectedVariant.in_stock
                    updateStockButtons(isInStock)

                    // A second level exists when the first child has a non-empty type and a
                    // type_id other than "0".
                    val hasVariantChildren =
                        selectedVariant.children?.getOrNull(0)?.type?.isNotEmpty() == true &&
                                selectedVariant.children?.getOrNull(0)?.type_id != "0" &&
                                (selectedVariant.children?.isNotEmpty() != false)

                    if (hasVariantChildren) {
                        // With a second level, the row shows the second picker and uses the
                        // product-wide stock. Without one, the picker is hidden and the first
                        // child's stock is used, or 0.
                        applyFirstVariantStock(
                            View.VISIBLE,
                            selectedVariant.type,
                            isInStock,
                            selectedProduct.stock.toInt()
                        )
                    } else {
                        applyFirstVariantStock(
                            View.GONE,
                            selectedVariant.type,
                            isInStock,
                            selectedVariant.children?.firstOrNull()?.stock ?: 0
                        )
                    }

                    // secondVariants now holds this pick's children, which the row's
                    // second-variant tap and the second sheet read.
                    firstVariantSelected = true
                    secondVariants = selectedVariant.children
                    selectedVariantId = selectedVariant.variant_id
                    selectedVariantType = selectedVariant.type
                    selectedVariantTypeId = selectedVariant.type_id

                    // Resets to the product's base prices before a child's price may replace them.
                    updateVariantPrice(0.0, 0.0)

                    val variants = secondVariants
                    if (variants != null && variants.isNotEmpty()) {
                        val secondVariantFirstItemType = variants.getOrNull(0)?.type
                        val secondVariantNotEmpty =
                            !secondVariantFirstItemType.isNullOrEmpty() &&
                                    variants.getOrNull(0)?.type_id != "0"

                        // A real second level: a child already marked selected completes the pick
                        // and takes over the variant id. Otherwise the row waits for a
                        // second-sheet pick, and the price stays at the product base.
                        if (secondVariantNotEmpty) {
                            val selectedSecondVariant =
                                variants.firstOrNull { variant ->
                                    variant.selected
                                }

                            if (selectedSecondVariant == null) {
                                secondVariantSelected = false
                            } else {
                                secondVariantSelected = true
                                selectedVariantId = selectedSecondVariant.variant_id
                                selectedVariantType = selectedSecondVariant.type
                                selectedVariantTypeId = selectedSecondVariant.type_id
                            }
                            saveVariantState(
                                selectedPosition,
                                selectedVariantId,
                                firstVariantSelected,
                                secondVariantSelected
                            )
                            return
                        }

                        // Children without a second level stand for the sellable item, so the
                        // second level counts as chosen and the first child's prices are shown.
                        // For example, non-VIP 49.9 against 59.9 gives a badge of 100 - 83.31,
                        // rounded to 17. selectedVariantId stays the first-level id.
                        secondVariantSelected = true
                        val price = variants.getOrNull(0)?.price ?: 0.0
                        val priceNotDiscounted =
                            variants.getOrNull(0)?.price_not_discounted ?: 0.0

                        updateVariantPrice(price, priceNotDiscounted)
                    } else {
                        // No children at all: the first-level pick alone completes the selection.
                        secondVariantSelected = true
                    }

                    saveVariantState(
                        selectedPosition,
                        selectedVariantId,
                        firstVariantSelected,
                        secondVariantSelected
                    )
                }
            }
        )
        // The row's state keeps this sheet's adapter: a preselect inside the adapter's constructor
        // saved the state before the field above was set.
        variantStates.getOrNull(selectedPosition)?.variantAdapter = variantAdapter

        // Images shown in a single row use the horizontal manager; every other case wraps with
        // flexbox.
        if (AppSettings.showVariantImages!!) {
            if (isFirstVariantLinear) {
                firstVariantBinding?.variantTitleText?.text = selectedProduct.variant_feature1_title ?: ""
                firstVariantBinding?.variantRecyclerView?.setHasFixedSize(true)
                firstVariantBinding?.variantRecyclerView?.layoutManager = linearLayoutManager
                firstVariantBinding?.variantRecyclerView?.adapter = variantAdapter
            } else {
                firstVariantBinding?.variantTitleText?.text = selectedProduct.variant_feature1_title ?: ""
                firstVariantBinding?.variantRecyclerView?.setHasFixedSize(true)
                firstVariantBinding?.variantRecyclerView?.layoutManager = flexboxLayoutManager
                firstVariantBinding?.variantRecyclerView?.adapter = variantAdapter
            }
        } else {
            firstVariantBinding?.variantTitleText?.text = selectedProduct.variant_feature1_title ?: ""
            firstVariantBinding?.variantRecyclerView?.setHasFixedSize(true)
            firstVariantBinding?.variantRecyclerView?.layoutManager = flexboxLayoutManager
            firstVariantBinding?.variantRecyclerView?.adapter = variantAdapter
        }

        showVariantSheet(1)
    }

    /**
     * fromDetail does not change what this method does.
     */
    private fun bindSecondVariants(fromDetail: Boolean) {
        bindProductInfo()

        // The second-level adapter is kept only in the sheet's list, not in the row's state.
        // Reopening the second sheet always builds a new one.
        val secondVariantAdapter = VariantAdapter(
            selectedProduct.variant_feature2_selected,
            secondVariants,

            object : VariantAdapter.OnVariantClickListener {
                // A pick hides the warnings on both sheets, then updates stock, variant id and
                // price.
                override fun onVariantSelected(selectedVariant: VariantItem) {
                    firstVariantBinding?.variantWarningText?.visibility = View.GONE
                    secondVariantBinding?.variantWarningText?.visibility = View.GONE

                    isInStock = selectedVariant.in_stock
                    updateStockButtons(isInStock)

                    applySecondVariantStock(
                        selectedVariant.type,
                        isInStock,
                        selectedVariant.stock
                    )

                    secondVariantSelected = true
                    selectedVariantId = selectedVariant.variant_id
                    selectedVariantType = selectedVariant.type
                    selectedVariantTypeId = selectedVariant.type_id

                    val price = selectedVariant.price ?: 0.0
                    val priceNotDiscounted =
                        selectedVariant.price_not_discounted ?: 0.0

                    updateVariantPrice(price, priceNotDiscounted)

                    // firstVariantSelected is the fragment-wide flag from the latest first-level
                    // pick, not a value read from this row's state.
                    saveVariantState(
                        selectedPosition,
                        selectedVariantId,
                        firstVariantSelected,
                        secondVariantSelected
                    )
                }
            }
        )

        // The layout flag for the second level is computed before its list is attached below.
        updateVariantImageFlag(secondVariants, 2)

        if (AppSettings.showVariantImages!!) {
            if (isSecondVariantLinear) {
                secondVariantBinding?.variantTitleText?.text = selectedProduct.variant_feature2_title ?: ""
                secondVariantBinding?.variantRecyclerView?.setHasFixedSize(true)
                secondVariantBinding?.variantRecyclerView?.layoutManager = secondLinearLayoutManager
                secondVariantBinding?.variantRecyclerView?.adapter = secondVariantAdapter
            } else {
                secondVariantBinding?.variantTitleText?.text = selectedProduct.variant_feature2_title ?: ""
                secondVariantBinding?.variantRecyclerView?.setHasFixedSize(true)
                secondVariantBinding?.variantRecyclerView?.layoutManager = secondFlexboxLayoutManager
                secondVariantBinding?.variantRecyclerView?.adapter = secondVariantAdapter
            }
        } else {
            secondVariantBinding?.variantTitleText?.text = selectedProduct.variant_feature2_title ?: ""
            secondVariantBinding?.variantRecyclerView?.setHasFixedSize(true)
            secondVariantBinding?.variantRecyclerView?.layoutManager = secondFlexboxLayoutManager
            secondVariantBinding?.variantRecyclerView?.adapter = secondVariantAdapter
        }

        showVariantSheet(2)
    }

    /**
     * In stock, the confirm button shows on both sheets and the alarm button is hidden; out of
     * stock, the reverse. The out-of-stock label text and styling are applied only to the first
     * sheet's button.
     */
    private fun updateStockButtons(inStock: Boolean) {
        if (inStock) {
            firstVariantBinding?.confirmButton?.visibility = View.VISIBLE
            firstVariantBinding?.stockAlarmButton?.visibility = View.GONE
            secondVariantBinding?.confirmButton?.visibility = View.VISIBLE
            secondVariantBinding?.stockAlarmButton?.visibility = View.GONE
        } else {
            // With a hide position, the alarm button becomes an out-of-stock label, which
            // addStockAlarm ignores. Any other position keeps its alarm text. With no tag, the
            // out-of-stock styling is used.
            val positionDetail = AppSettings.stockAlarmTag?.positionDetail
            if (positionDetail != null) {
                if (positionDetail == TagPosition.hide.name) {
                    if (!ApiConfig.getOutOfStockMessage().isNullOrEmpty()) {
                        updateOutOfStockButton()
                        firstVariantBinding?.stockAlarmButton?.text = ApiConfig.getOutOfStockMessage()
                    } else {
                        firstVariantBinding?.stockAlarmButton?.text =
                            resources.getString(R.string.out_stock)
                    }
                }
            } else {
                updateOutOfStockButton()
                firstVariantBinding?.stockAlarmButton?.text = resources.getString(R.string.out_stock)
            }

            firstVariantBinding?.confirmButton?.visibility = View.GONE
            firstVariantBinding?.stockAlarmButton?.visibility = View.VISIBLE
            secondVariantBinding?.confirmButton?.visibility = View.GONE
            secondVariantBinding?.stockAlarmButton?.visibility = View.VISIBLE
        }
    }

    /**
     * White text with no outline. The stock-out tag's color gets a leading '#' before parsing;
     * when there is no color, a 2-pixel outline is drawn instead.
     */
    private fun updateOutOfStockButton() {
        val color = AppSettings.stockOutTag?.color

        firstVariantBinding?.stockAlarmButton?.strokeWidth = 0
        firstVariantBinding?.stockAlarmButton?.setTextColor(Color.WHITE)

        if (color != null) {
            firstVariantBinding?.stockAlarmButton?.setBackgroundColor(
                Color.parseColor(color.addSharp())
            )
        } else {
            firstVariantBinding?.stockAlarmButton?.strokeWidth = 2
        }
    }

    // Variants are listed in a single row only when every variant has an image.
    private fun updateVariantImageFlag(variants: List<VariantItem>?, type: Int) {
        // A null or empty list counts as linear, because all() on an empty list is true. With
        // variant images turned off, any non-empty list uses flexbox.
        val useLinearLayout = variants?.all { variant ->
            AppSettings.showVariantImages!! && !variant.type_image.isNullOrEmpty()
        } ?: true

        if (type == 1) {
            isFirstVariantLinear = useLinearLayout
        } else {
            isSecondVariantLinear = useLinearLayout
        }
    }

    /**
     * Type 1 shows the first sheet and 2 the second; any other value shows nothing. The content
     * view is set again on every call.
     */
    private fun showVariantSheet(type: Int) {
        if (type == 1) {
            val view = firstVariantBinding?.root ?: return
            firstVariantDialog?.setContentView(view)
            firstVariantDialog?.show()
        } else if (type == 2) {
            val view = secondVariantBinding?.root ?: return
            secondVariantDialog?.setContentView(view)
            secondVariantDialog?.show()
        }
    }

    companion object {
        /**
         * Takes no arguments; all state is built in onCreateView.
         */
        fun newInstance(): FavoritesFragment = FavoritesFragment()
    }
}
