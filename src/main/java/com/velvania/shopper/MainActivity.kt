/*
 * Builds the bottom navigation from the tabs list, keeping one fragment per tab under the tag
 * "tab_<id>" and switching by hiding and showing rather than replacing, so each tab keeps its
 * state. Screens asked for through RxBus events, the barcode extra or a deep link are added over
 * the tabs through addFragment. The basket badge is set from cart events and from fetchCartCount,
 * which runs at creation and after each login status event. All subscriptions share one
 * CompositeDisposable disposed in onDestroy, and a changed language, currency or country recreates
 * the activity.
 */
package com.velvania.shopper

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.velvania.aniyuzuk.R
import com.velvania.shopper.app_modules.basket.BasketFragment
import com.velvania.shopper.app_modules.content.ContentHtmlWebActivity
import com.velvania.shopper.app_modules.favorite.FavoritesFragment
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.app_modules.product_gallery.ProductGalleryFactory
import com.velvania.shopper.app_modules.product_search.SearchProductFragment
import com.velvania.shopper.app_modules.profile.MyAccountFragment
import com.velvania.shopper.binding.ActivityMainBinding
import com.velvania.shopper.events.CartCountChangedEvent
import com.velvania.shopper.events.Events
import com.velvania.shopper.events.LoginStatusEvent
import com.velvania.shopper.events.NotificationCenterEvent
import com.velvania.shopper.events.RxBus
import com.velvania.shopper.model.Result
import com.velvania.shopper.network.service.ApiClient
import com.velvania.shopper.ui.base.BaseActivity
import com.velvania.shopper.ui.base.MainViewModel
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.fetchServiceWithErrorHandling
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The app's main screen: the tab screens in a bottom navigation, and the screens published on
 * RxBus shown over them (back returns to the tabs).
 */
class MainActivity : BaseActivity() {

    /**
     * id serves both as the menu item id and as part of the fragment tag; create runs only when a
     * tab is first shown and no fragment has its tag yet.
     */
    private class Tab(val id: Int, val title: Int, val icon: Int, val create: () -> Fragment)

    /**
     * List order sets the menu order and makes the first entry the start tab.
     */
    private val tabs = listOf<Tab>(
        Tab(R.id.tab_search, R.string.tab_search, R.drawable.ic_tab_search) { SearchProductFragment.newInstance() },
        Tab(R.id.tab_favorites, R.string.tab_favorites, R.drawable.ic_tab_favorites) { FavoritesFragment.newInstance() },
        Tab(R.id.tab_basket, R.string.tab_basket, R.drawable.ic_tab_basket) { BasketFragment() },
        Tab(R.id.tab_account, R.string.tab_account, R.drawable.ic_person) { MyAccountFragment.create() },
    )

    private lateinit var binding: ActivityMainBinding
    private lateinit var viewModel: MainViewModel
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        viewModel = ViewModelProviders.of(this).get(MainViewModel::class.java)

        // Each menu item gets its list index as its order, so the navigation shows the tabs in
        // list order.
        tabs.forEachIndexed { i, tab -> binding.bottomNavigation.menu.add(0, tab.id, i, tab.title).setIcon(tab.icon) }
        // Returning true lets the navigation mark the item as selected.
        binding.bottomNavigation.setOnItemSelectedListener { showTab(it.itemId); true }
        // Only on a fresh start; after recreation the restored fragments keep their hidden and
        // shown state.
        if (savedInstanceState == null) showTab(tabs[0].id)
        // A code from the barcode scanner opens the gallery's search for it.
        if (savedInstanceState == null) intent.getStringExtra("barcode")?.let { showOverTabs(ProductGalleryFactory.newInstance("q", it, it, "", AppSettings.UserSession.userId, null)) }

        // A choice made in my account redraws the screens in it (a new language, prices, country).
        listOf(viewModel.languageChanged(), viewModel.currencyChanged(), viewModel.countryChanged()).forEach { data ->
            val shown = data.value
            // shown is the value at subscription; observe delivers the current value at once,
            // which equals shown and is ignored, so only a later change recreates the activity.
            data.observe(this, Observer { if (it != shown) recreate() })
        }

        // observeOn moves handling to the main thread, where fragment transactions and badge
        // updates must run.
        disposables.add(RxBus.listen(NotificationCenterEvent::class.java).observeOn(AndroidSchedulers.mainThread())
            .subscribe { showOverTabs(it.fragment) })
        disposables.add(RxBus.listen(Events.OpenFragment::class.java).observeOn(AndroidSchedulers.mainThread())
            .subscribe { showOverTabs(it.fragment) })
        // The event's count is turned into an Int before it reaches the badge.
        disposables.add(RxBus.listen(CartCountChangedEvent::class.java).observeOn(AndroidSchedulers.mainThread())
            .subscribe { showCartCount(it.data.count.toInt()) })
        // The basket's badge shows the cart's count from the start and after a login or logout, as the basket tab gets it.
        disposables.add(RxBus.listen(LoginStatusEvent::class.java).observeOn(AndroidSchedulers.mainThread())
            .subscribe { fetchCartCount() })
        // Runs once at creation so the badge is filled before any event arrives.
        fetchCartCount()

        // A link from the splash (a notification or a deferred link) opens what it points at.
        val deepLink = intent.getStringExtra("deep_link")
        // Skipped after recreation so the same link is not opened twice; a null or blank link is
        // ignored.
        if (savedInstanceState == null && !deepLink.isNullOrBlank()) openDeepLink(deepLink)
    }

    /**
     * Asks the backend what the link points at and opens it: a content page (in
     * ContentHtmlWebActivity), a product, else the gallery with the link's filters.
     * previous_page and the notification extras go along as given.
     */
    fun openDeepLink(link: String) {
        // Starting from the header map makes the request carry the token, language and currency
        // besides the link.
        val params = ApiConfig.HeaderMapFactory.createHeaderMap()
        params["link"] = link
        fetchServiceWithErrorHandling(ApiClient.getService().getMobileLink(params)) { result ->
            val items = (result as? Result.Success)?.data?.takeIf { it.success }?.data ?: return@fetchServiceWithErrorHandling
            // Maps each item's type to its type_id; a missing type or id becomes an empty string,
            // and a later item of the same type overwrites an earlier one. For example items
            // (product, 42) and (category, 7) give {product=42, category=7}, which opens product
            // 42.
            val arguments = HashMap<String, String?>()
            items.forEach { arguments[it.type ?: ""] = it.type_id ?: "" }
            val previousPage = intent.getStringExtra("previous_page")
            // content_html wins over product when both are present; the gallery gets the whole map
            // only when neither is.
            if (arguments.containsKey("content_html"))
                // putExtras copies this activity's intent extras, such as previous_page and the
                // notification extras, before content_id is added.
                startActivity(Intent(this@MainActivity, ContentHtmlWebActivity::class.java).putExtras(intent).putExtra("content_id", arguments["content_html"]))
            else if (arguments.containsKey("product"))
                // When newIntent returns null, nothing opens.
                ProductDetailActivity.newIntent(this@MainActivity, arguments["product"].toString(), previousPage)?.let { startActivity(it.putExtras(intent)) }
            else
                showOverTabs(ProductGalleryFactory.newInstance(null, null, null, "", previousPage, arguments))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing ends the RxBus subscriptions so no event reaches a destroyed activity.
        disposables.dispose()
    }

    /**
     * Walks every tab in one transaction: the chosen tab's fragment is shown, or created and added
     * when none has its tag yet, and every other tab's fragment is hidden.
     */
    private fun showTab(id: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        tabs.forEach { tab ->
            val fragment = supportFragmentManager.findFragmentByTag("tab_${tab.id}")
            if (tab.id != id) {
                fragment?.let { transaction.hide(it) }
            } else if (fragment == null) {
                transaction.add(R.id.container, tab.create(), "tab_${tab.id}")
            } else {
                transaction.show(fragment)
            }
        }
        // commitNow applies the change synchronously instead of queuing it.
        transaction.commitNow()
    }

    private fun showOverTabs(fragment: Fragment) {
        // The fragment's simple class name becomes its tag, so two screens of the same class share
        // a tag.
        supportFragmentManager.addFragment(fragment, fragment.javaClass.simpleName)
    }

    private fun fetchCartCount() {
        // Failed calls and unsuccessful replies leave the badge as it is; only a successful reply
        // with data changes it.
        fetchServiceWithErrorHandling(ApiClient.getService().getCart(ApiConfig.HeaderMapFactory.createHeaderMap())) { result ->
            (result as? Result.Success)?.data?.takeIf { it.success == true }?.data?.let { showCartCount(it.cart_count.toInt()) }
        }
    }

    private fun showCartCount(count: Int) {
        val badge = binding.bottomNavigation.getOrCreateBadge(R.id.tab_basket)
        badge.number = count
        // A count of zero hides the badge instead of showing 0.
        badge.isVisible = count > 0
    }
}
