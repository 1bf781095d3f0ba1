/*
 * A product search screen: each edit restarts a one-second timer in the text watcher. When it
 * fires on blank text, saved history is listed; otherwise a suggestion request runs, and its
 * response is flattened into header-plus-item sections held in `items`, which the adapter shows.
 * Editor actions, item clicks and voice results reach openSearchResult or openProductDetail. These
 * save history, gather the non-header, non-history rows, then either pass everything to `callback`
 * or post a ProductGalleryFactory on RxBus, and pop the back stack. The `query` field carries
 * BkmKitap clicks and voice text into the next showResults call.
 */
package com.velvania.shopper.app_modules.product_search

import android.app.Activity.RESULT_OK
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.velvania.aniyuzuk.R
import com.velvania.shopper.AppSettings
import com.velvania.shopper.ApiConfig
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.RateAppManager
import com.velvania.shopper.SettingsStore
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.app_modules.product_gallery.BarcodeScannerActivity
import com.velvania.shopper.app_modules.product_gallery.ProductGalleryFactory
import com.velvania.shopper.binding.SearchFragmentBinding
import com.velvania.shopper.custom_views.AppTypefaces
import com.velvania.shopper.custom_views.ConfirmDialog
import com.velvania.shopper.analytics.Analytics
import com.velvania.shopper.managers.tracking.FavoriteTracker
import com.velvania.shopper.model.enum_.SearchGroupType
import com.velvania.shopper.model.response.SearchSuggestionGroupsResponse
import com.velvania.shopper.model.response.SearchWordResponseItem
import com.velvania.shopper.network.service.ApiClient
import com.velvania.shopper.ui.base.BaseFragment
import com.velvania.shopper.events.NotificationCenterEvent
import com.velvania.shopper.events.RxBus
import com.velvania.shopper.util.ConstantValues
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.timer
import com.velvania.shopper.util.extensions.gone
import com.velvania.shopper.util.extensions.show

import es.dmoral.toasty.Toasty

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * The timer task runs on a Timer thread, so view changes reached from it go through runOnUiThread
 * in searchSuggestions and setLoading.
 */
class SearchProductFragment : BaseFragment() {

    companion object {
        private const val TAG = "SearchProductFragment"

        /**
         * When callback stays null, openSearchResult posts a ProductGalleryFactory event instead
         * of invoking it.
         */
        fun newInstance(callback: ((query: String, parameters: HashMap<String, Any>?, field: String?, pageType: String?, searchResults: ArrayList<SearchWordResponseItem.SearchProductModel>?) -> Unit)? = null): SearchProductFragment {
            return SearchProductFragment().also {
                it.callback = callback
            }
        }
    }

    /**
     * Receives the search term, a category or brand filter map, the field name ("q" or null), the
     * page type and, for BkmKitap only, the collected result rows; for other apps the last
     * argument is null.
     */
    private var callback: ((query: String, parameters: HashMap<String, Any>?, field: String?, pageType: String?, searchResults: ArrayList<SearchWordResponseItem.SearchProductModel>?) -> Unit)? = null
    private var binding: SearchFragmentBinding? = null
    /**
     * Matched in onActivityResult, where a parameter of the same name shadows it, hence the
     * this.requestCode comparison there.
     */
    private val requestCode = 100
    /**
     * The adapter was built over this same list, so every load clears and refills it in place and
     * then notifies the adapter rather than replacing the list.
     */
    private val items = ArrayList<SearchProductSection>()
    private val searchProductAdapter = SearchProductAdapter(items)
    /**
     * Rebuilt by each openSearchResult call from the rows then in `items`.
     */
    private var searchResults: ArrayList<SearchWordResponseItem.SearchProductModel> = arrayListOf()
    /**
     * Empty means showResults just displays the new list; any other value makes the next
     * showResults open a result page for it and reset it to empty.
     */
    private var query: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // setupViews must run before loadSearchHistory, because it attaches the adapter that the
        // history load notifies.
        binding = SearchFragmentBinding.inflate(layoutInflater)

        Analytics.trackScreen("arama_ekrani")
        setupViews()
        loadSearchHistory()
        setupListeners()

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // A pending suggestion load and its thread end with the screen.
        textWatcher.timer.cancel()
    }

    override fun onPause() {
        super.onPause()
        Tool.hideKeyboard(activity)
        Logger.d(TAG, "onPause Çalıştı")
    }

    override fun onResume() {
        super.onResume()
        // The keyboard is shown 200 ms after resume; onPause hides it again, so it is up only
        // while the screen is in front.
        Handler().postDelayed(
            {
                Tool.showKeyboard(activity)
            },
            200
        )
        Logger.d(TAG, "onResume Çalıştı")
    }

    private fun setupViews() {
        val appConfig = ApplicationsManager.appConfig()
        // The flag is compared with true, so a null value leaves the default hint in place.
        if (appConfig.isSearchHintEnabled == true) {
            binding?.searchEditText?.hint = ApiConfig.HeaderMapFactory.getStoreName() + " içerisinde " + getString(R.string.search_hint)
        }

        // 9: the Play Services availability check result that hides voice search on HMS devices
        if (
            (SettingsStore.hideMicrophoneIconFromSearchbar || (Tool.isHMS(context) && com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 9))
        ) {
            // Voice search is hidden either by the settings flag or by the check above; otherwise
            // the mic label gets the title font.
            binding?.micLayout?.visibility = View.GONE
        } else {
            binding?.micText?.typeface = AppTypefaces.getTitleFont()
            binding?.micLayout?.visibility = View.VISIBLE
        }

        if (SettingsStore.hideBarcodeIconFromSearchbar) {
            binding?.barcodeLayout?.visibility = View.GONE
        } else {
            binding?.barcodeText?.typeface = AppTypefaces.getTitleFont()
            binding?.barcodeLayout?.visibility = View.VISIBLE
        }

        binding?.searchEditText?.typeface = AppTypefaces.getInputFont()
        binding?.historyClearText?.typeface = AppTypefaces.getButtonFont()

        // The list's own size does not depend on its contents, which lets RecyclerView skip
        // re-measuring on each notifyDataSetChanged.
        binding?.resultsList?.setHasFixedSize(true)
        binding?.resultsList?.layoutManager = LinearLayoutManager(context)
        binding?.resultsList?.adapter =  searchProductAdapter
    }

    /**
     * Debounces typing: each change cancels the pending task and schedules a new one 1000 ms out.
     * For example, typing "a" at 0 ms and "b" at 300 ms cancels the first task, so only one load
     * runs, at 1300 ms.
     */
    private val textWatcher = object : TextWatcher {
        // A new Timer is made after each cancel because a cancelled java.util.Timer rejects
        // further schedule calls; onDestroyView cancels the latest one.
        var timer = Timer()
        private val delay = 1000.toLong() // milliseconds

        override fun afterTextChanged(editable: Editable?) {
            timer.cancel()
            timer = Timer()
            // Shown on every edit, including one that leaves the field empty; the clear button
            // hides it again afterwards.
            binding?.clearIcon?.visibility = View.VISIBLE

            timer.schedule(object : TimerTask() {
                override fun run() {
                    // The editable is read when the task fires, so it holds the text at that
                    // moment, with leading and trailing characters up to space removed.
                    val input = editable.toString().trim { it <= ' ' }

                    // Blank input brings back the history list, run on the UI thread since it
                    // updates views.
                    if (input.isEmpty()) {
                        activity?.runOnUiThread {
                            loadSearchHistory()
                        }
                        return
                    }

                    // Only exceptions thrown while building or enqueueing the call land here; the
                    // spinner is reset and nothing else changes.
                    try {
                        searchSuggestions(input)
                    } catch (e: Exception) {
                        setLoading(false)
                        Logger.e(TAG, "suggestWordsService exception: $e")
                    }
                }
            },
            delay)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * Runs on the timer thread; hiding the clear-history button is posted to the UI thread.
     */
    private fun searchSuggestions(query: String) {
        activity?.runOnUiThread {
            binding?.historyClearText?.gone()
        }
        setLoading(true)
        Logger.c(TAG, "search suggestion service started for : $query")

        createSuggestionCall<Any>(query).enqueue(object: Callback<Any> {
            override fun onFailure(call: Call<Any>, t: Throwable) {
                Logger.c(TAG, "search suggestion service failed : ${t.message}")

                // On failure the displayed list is left as it was and only the spinner is reset.
                markLoadingComplete()
                setLoading(false)
            }

            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                // A body that cannot be parsed yields an empty list, so showResults then clears
                // the screen.
                val suggestions: ArrayList<SearchProductSection> = parseSuggestions(response)
                showResults(suggestions)
                markLoadingComplete()
            }
        })
    }

    /**
     * Handles two body shapes. A grouped body gives sections in the fixed order products,
     * categories, brands, combines, skipping null or empty groups; two products and one brand give
     * 3 + 2 = 5 entries. Any other body is cast to the flat word list; a null or different body
     * fails that cast and is caught, returning an empty list.
     */
    private fun parseSuggestions(response: Response<Any>): ArrayList<SearchProductSection> {
        return try {
            if (response.body() is SearchSuggestionGroupsResponse) {
                val data = response.body() as SearchSuggestionGroupsResponse
                val section = ArrayList<SearchProductSection>()

                data.products.takeIf { it != null && it.isNotEmpty() }?.let { products ->
                    section.addAll(createSections(SearchGroupType.PRODUCT, products, true))
                }

                data.categories.takeIf { it != null && it.isNotEmpty() }?.let { categories ->
                    section.addAll(createSections(SearchGroupType.CATEGORY, categories, true))
                }

                data.brands.takeIf { it != null && it.isNotEmpty() }?.let { brands ->
                    section.addAll(createSections(SearchGroupType.BRAND, brands, true))
                }

                data.combines.takeIf { it != null && it.isNotEmpty() }?.let { combines ->
                    section.addAll(createSections(SearchGroupType.COMBINE, combines, true))
                }

                section
            }
            else {
                val data = response.body() as SearchWordResponseItem

                if (data.data != null && data.data.isNotEmpty()) {
                    createSections(SearchGroupType.SEARCH_RESULTS, data.data, true)
                }
                else ArrayList()
            }
        } catch (e: Exception) {
            Logger.e(TAG, "suggestion list cant obtain. Failure message ==>  ${e.message}")
            ArrayList()
        }
    }

    /**
     * Picks the endpoint: BkmKitap uses its own Retrofit base URL. Other apps use the header
     * variant once the stored site version reaches the minimum, a missing version counting as 0;
     * with minimum 3, stored 2 takes the plain call. The result is cast unchecked to Call<T>.
     */
    private fun <T>createSuggestionCall(query: String): Call<T> {
        val isBkm = ApplicationsManager.isApp(ApplicationsManager.AppName.BkmKitap)
        return if (isBkm) ApiClient.getBkmRetrofit(ConstantValues.BKM_WAW_LABS_BASE_URL).getBkmSuggestions(query) as Call<T>
        else {
            val minSiteVersion = ApiConfig.HeaderMapFactory.getMinimumSiteVersion()
            val siteVersion = SettingsStore.siteVersion ?: 0

            if (siteVersion >= minSiteVersion) {
                val hMaxVersion = ApiConfig.HeaderMapFactory.getMaximumSiteVersion()
                ApiClient.getService().getSuggestionsWithHeaders(query, hMaxVersion) as Call<T>
            }
            else ApiClient.getService().getSuggestions(query) as Call<T>
        }
    }

    /**
     * Showing is immediate, while hiding goes through timer(250) with the progress bar and search
     * icon swap.
     */
    private fun setLoading(value: Boolean) {
        activity?.runOnUiThread {
            if (value) {
                binding?.progressBar?.show()
                binding?.searchIcon?.gone()
            } else {
                timer(250) {
                    binding?.progressBar?.gone()
                    binding?.searchIcon?.show()
                }
            }
        }
    }

    private fun loadSearchHistory() {
        // Only a non-null empty history returns early; a null history goes on and shows a list
        // holding just the history header.
        if (AppSettings.Preferences.getSearchHistory()?.isEmpty() == true) {
            binding?.historyClearText?.gone()
            return
        }

        binding?.historyClearText?.show()

        val history = createSections(
            SearchGroupType.USER_SEARCH_HISTORY,
            AppSettings.Preferences.getSearchHistory()?.toList() ?: emptyList(),
            true
        )

        showResults(history)

        // The listener is set again on each history load, replacing the one before.
        binding?.historyClearText?.setOnClickListener {
            val b = ConfirmDialog(context)
            b.setPositiveText(getString(R.string.yes))
            b.setNegativeText(getString(R.string.no))
            b.setPositiveListener(object : ConfirmDialog.ButtonClickListener {
                override fun onButtonClick() {
                    // Confirming empties the stored history and the shown list together, then
                    // hides the button.
                    AppSettings.Preferences.setSearchHistory(arrayListOf())
                    items.clear()
                    searchProductAdapter.notifyDataSetChanged()
                    binding?.historyClearText?.gone()
                    b.dismiss()
                }
            })

            b.setNegativeListener(object : ConfirmDialog.ButtonClickListener {
                override fun onButtonClick() {
                    b.dismiss()
                }
            })

            b.setMessage(getString(R.string.search_history_will_cleared))
            b.setTitle(getString(R.string.sure_clear_search_history))
            b.setCancelable(false)
            b.show()
        }
    }

    /**
     * The result always starts with one header, followed by one entry per item. For example, two
     * products give three entries. When emitToHeader is true, each item's type is overwritten with
     * the group type, and that type later decides how a click is routed. History passes true as
     * well, so saved items become history rows, left out of the results passed on.
     */
    private fun createSections(type: SearchGroupType, list: List<SearchWordResponseItem.SearchProductModel>, emitToHeader: Boolean = true): ArrayList<SearchProductSection> {
        // Every type not listed, including USER_SEARCH_HISTORY, gets the history title.
        val resId = when (type) {
            SearchGroupType.PRODUCT -> R.string.search_related_products
            SearchGroupType.CATEGORY -> R.string.search_related_categories
            SearchGroupType.BRAND -> R.string.search_related_brands
            SearchGroupType.COMBINE -> R.string.search_related_combines
            SearchGroupType.SEARCH_RESULTS -> R.string.search_results
            else -> R.string.search_history
        }

        val section = ArrayList<SearchProductSection>()
        section.add(SearchProductSection(true, getString(resId)))
        list.forEach {
            if (emitToHeader) {
                it.type = type
            }

            section.add(SearchProductSection(it))
        }
        return section
    }

    /**
     * When query is non-empty, which BkmKitap item clicks and voice results set, the new list is
     * not displayed. Instead it is used at once to open the result page. query is then reset, so
     * later loads in this fragment are displayed again.
     */
    private fun showResults(list: ArrayList<SearchProductSection>) {
        // The list is replaced in place even on the opening path, so openSearchResult collects its
        // rows from this new list.
        items.clear()
        items.addAll(list)
        if (query != "") {
            openSearchResult(SearchWordResponseItem.SearchProductModel(title = query))
            query = ""
        }
        else {
            searchProductAdapter.notifyDataSetChanged()
        }

        // Runs after every load, history included, so the spinner set by a suggestion request is
        // always cleared here.
        setLoading(false)
    }

    private fun setupListeners() {
        // Blank text is ignored; returning false leaves the editor's default action handling in
        // place.
        binding?.searchEditText?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                    if (v.text.isNotBlank()) {
                        Analytics.trackEvent(Analytics.SearchEvent(v.text.toString(), "yazi_arama"))
                        openSearchResult(SearchWordResponseItem.SearchProductModel(title = v.text.toString()))
                        FavoriteTracker.CartAnalytics.trackSearch(v.text.toString())
                    }
                    return false
                }
            })

        binding?.searchEditText?.addTextChangedListener(textWatcher)

        // The scanner is opened and this fragment popped at once, so the scanner returns to the
        // previous screen.
        binding?.barcodeLayout?.setOnClickListener {
            val intent = Intent(activity, BarcodeScannerActivity::class.java)
            startActivity(intent)
            activity?.supportFragmentManager?.popBackStack()
        }

        binding?.micLayout?.setOnClickListener {
            Tool.hideKeyboard(activity)
            startVoiceSearch()
        }

        // Header rows are ignored. For BkmKitap the clicked title is written into the field and
        // stored in `query`; the watcher then loads suggestions a second later, and showResults
        // opens the result page. Other apps open a product detail for PRODUCT rows and a result
        // page for every other type.
        searchProductAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                    try {
                        Tool.hideKeyboard(activity)
                        val item: SearchProductSection = adapter.getItem(position) as SearchProductSection

                        if (item.isHeader) return
                        else {
                            val product: SearchWordResponseItem.SearchProductModel = item.t as SearchWordResponseItem.SearchProductModel
                            val isBkm = ApplicationsManager.isApp(ApplicationsManager.AppName.BkmKitap)
                            if (isBkm) {
                                query = product.title
                                binding?.searchEditText?.setText(product.title)
                                binding?.searchEditText?.setSelection(product.title.length)
                            }
                            else {
                                Analytics.trackEvent(Analytics.SearchEvent(product.title, "yazi_arama"))
                                if (product.type == SearchGroupType.PRODUCT) {
                                    openProductDetail(product)
                                } else {
                                    openSearchResult(product)
                                }
                                FavoriteTracker.CartAnalytics.trackSearch(product.title)
                            }
                        }
                    } catch (e: ClassCastException) {
                        // A row whose data cannot be cast is only logged; nothing opens.
                        Logger.d(TAG, "SearchAdapter Click Failure :  Cant Detect Item Type  ${e.message}")
                    }
                }
            })

        binding?.clearIcon?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                binding?.searchEditText?.text?.clear()
                // Clearing the text fires the watcher, which first sets the icon visible; hiding
                // it after the clear keeps it gone. The watcher's task still runs and reloads
                // history.
                binding?.clearIcon?.visibility = View.GONE

            }
        })

        setupTouchListener()
    }

    private fun setupTouchListener() {
        binding?.resultsList?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                Logger.d(TAG, "motion event : ${event.action}")

                // Klavye görünümdeyken, view bir şekilde scroll edilirse klavye kapatılır.
                if (event.action == MotionEvent.ACTION_UP) {
                    Logger.d(TAG, "Klavye açık ve scroll yapıldı. kapatılacak.")
                    Tool.hideKeyboard(activity)
                }
                // Any touch release, not only a scroll, hides the keyboard; returning false lets
                // the list still scroll and handle clicks.
                return false
            }
        })
    }

    /**
     * Every call saves the item to history and counts a search before routing. Category and brand
     * rows filter by id under the lowercased type string, with a null field and page type. Any
     * other row searches field "q", with its title as page type. An empty title falls back to
     * `query`.
     */
    private fun openSearchResult(product: SearchWordResponseItem.SearchProductModel) {
        AppSettings.Preferences.addSearchHistory(product)
        trackSearched()
        var parameters: HashMap<String, Any>? = null
        var field: String? = "q"
        var pageType: String? = null
        val term = if (product.title == "") query else product.title

        if (product.type == SearchGroupType.CATEGORY || product.type == SearchGroupType.BRAND) {
            parameters = HashMap<String, Any>().apply {
                this[product.type.toString().lowercase(Locale.getDefault())] = product.id
            }
            field = null
        } else {
            pageType = product.title
        }

        // Header rows and saved history rows are left out, so only fetched suggestions are passed
        // on.
        searchResults.clear()

        items.forEach {
            if (!it.isHeader && it.t?.type != SearchGroupType.USER_SEARCH_HISTORY) {
                searchResults.add(it.t)
            }
        }

        // With a callback set, the result goes back through it and this fragment is popped, so no
        // gallery event is posted.
        if (callback != null) {
            if (ApplicationsManager.isApp(ApplicationsManager.AppName.BkmKitap)) callback?.invoke(term, parameters, field, pageType, searchResults)
            else callback?.invoke(term, parameters, field, pageType, null)
            activity?.supportFragmentManager?.popBackStack()
            return
        }

        // Without a callback the gallery is requested through an RxBus event; only BkmKitap also
        // receives the collected rows.
        val productGalleryFactory: ProductGalleryFactory
        if (ApplicationsManager.isApp(ApplicationsManager.AppName.BkmKitap)) {
            productGalleryFactory = ProductGalleryFactory.newInstance(field,
                pageType,
                term,
                "",
                AppSettings.UserSession.userId,
                parameters,
                "",
                searchResults)
        }
        else {
            productGalleryFactory = ProductGalleryFactory.newInstance(field,
                pageType,
                term,
                "",
                AppSettings.UserSession.userId,
                parameters)
        }

        RxBus.publisher.post(NotificationCenterEvent(productGalleryFactory))
        activity?.supportFragmentManager?.popBackStack()
    }

    /**
     * If newIntent returns null no screen opens, yet the fragment is still popped and the search
     * is still counted.
     */
    private fun openProductDetail(product: SearchWordResponseItem.SearchProductModel) {
        AppSettings.Preferences.addSearchHistory(product)
        context?.let {
            val intent = ProductDetailActivity.newIntent(it, product.id, AppSettings.UserSession.userId)
            if (intent != null) {
                it.startActivity(intent)
                activity?.overridePendingTransition(R.anim.slide_in_right_medium, R.anim.nothing)
            }
        }
        activity?.supportFragmentManager?.popBackStack()

        trackSearched()
    }

    private fun trackSearched() {
        // The searched-count condition is only tracked on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity?.apply {
                RateAppManager().track(RateAppManager.Condition.SEARCHED_X_TIMES, this)
            }
        }
    }

    /**
     * Called after every suggestion response and failure; it only sets the restart flag on
     * HeaderMapFactory to true.
     */
    private fun markLoadingComplete() {
        ApiConfig.HeaderMapFactory.setAppNeedsRestart(true)
    }

    /**
     * Asks for free-form speech in the device locale's language tag; with no recognizer installed
     * an error toast is shown instead.
     */
    private fun startVoiceSearch() {
        val voiceIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        voiceIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        voiceIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
        voiceIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speak_product_search))

        try {
            startActivityForResult(voiceIntent, requestCode)
        } catch (e: ActivityNotFoundException) {
            Toasty.error(activity as Context, getString(R.string.unsupported_feature), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Only the first recognized phrase is used, empty if none came back. BkmKitap puts it in the
     * field and in `query`, so the watcher's next load opens the result; other apps open the
     * result page directly.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            if (resultCode == RESULT_OK && null != data) {
                val res = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                val query = res?.getOrNull(0) ?: ""
                Analytics.trackEvent(Analytics.SearchEvent(query, "sesli_arama"))

                if (ApplicationsManager.isApp(ApplicationsManager.AppName.BkmKitap)) {
                    this.query = query
                    binding?.searchEditText?.setText(query)
                    binding?.searchEditText?.setSelection(query.length)
                    SearchWordResponseItem.SearchProductModel(title = res?.getOrNull(0) ?: "")
                }
                else {
                    openSearchResult(SearchWordResponseItem.SearchProductModel(title = res?.getOrNull(0) ?: ""))
                }
                FavoriteTracker.CartAnalytics.trackSearch(res?.getOrNull(0) ?: "")
            }
        }
    }
}
