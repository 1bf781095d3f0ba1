/*
 * Runs the account screen: a menu of account actions built from login state and feature flags, and
 * pickers for delivery country, language and currency. fillMenuData rebuilds
 * viewModel.profileItems, the list ProfileAdapter shows. Callers then call notifyDataSetChanged,
 * after login changes, unread-notification updates and at first layout. The picker choices are
 * written to AppSettings and posted to mainViewModel LiveData for the rest of the app.
 * onCreateView sets things up in order: binding and viewModel first, then setupViews creates the
 * adapter, then setupListeners attaches to it. Logout goes through a Retrofit call and clears the
 * stored user on success.
 */
package com.velvania.shopper.app_modules.profile

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.BaseObservable
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.Auth
import com.google.firebase.analytics.FirebaseAnalytics
import com.velvania.aniyuzuk.R
import com.velvania.shopper.ApiConfig
import com.velvania.shopper.AppSettings
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.SettingsStore
import com.velvania.shopper.analytics.Analytics
import com.velvania.shopper.app_modules.address.NewAddressListFragment
import com.velvania.shopper.app_modules.alarm.PriceAlarmListActivity
import com.velvania.shopper.app_modules.alarm.StockAlarmListActivity
import com.velvania.shopper.app_modules.app_info.AboutTheAppActivity
import com.velvania.shopper.app_modules.app_info.ContactUsActivity
import com.velvania.shopper.app_modules.coupon.CouponListFragment
import com.velvania.shopper.app_modules.login_logout.LoginActivity
import com.velvania.shopper.app_modules.notification_center.NotificationCenterFragment
import com.velvania.shopper.app_modules.order.NewGetOrderActivity
import com.velvania.shopper.app_modules.store_branches.OurStoresActivity
import com.velvania.shopper.custom_views.ConfirmDialog
import com.velvania.shopper.custom_views.AppTypefaces as TypeFace
import com.velvania.shopper.binding.FragmentProfileBinding
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.events.CartCountChangedEvent
import com.velvania.shopper.events.LoginStatusEvent
import com.velvania.shopper.events.NotificationCenterEvent
import com.velvania.shopper.events.ProfileUpdatedEvent
import com.velvania.shopper.events.RxBus
import com.velvania.shopper.model.MyAccountItemType
import com.velvania.shopper.model.ProfileItem
import com.velvania.shopper.model.data.CartCountChangeData
import com.velvania.shopper.model.data.CountryModel
import com.velvania.shopper.model.enum_.TagPosition
import com.velvania.shopper.model.response.ResponseItem
import com.velvania.shopper.network.service.ApiClient
import com.velvania.shopper.ui.base.BaseFragment
import com.velvania.shopper.ui.lastviewed.LastViewedProductsFragment
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.LocaleHelper
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.countryCode
import com.velvania.shopper.util.getApiMessage
import com.velvania.shopper.util.getLocaleValue
import com.velvania.shopper.util.withTypeFace

import java.util.Locale

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Works both as a screen and as the CountryClickListener for the country dialog's adapter, so a
 * row tap in that dialog comes back through onCountrySelected.
 */
class MyAccountFragment : BaseFragment(), CountryClickListener {
    companion object {
        /**
         * Returns a fresh instance with no arguments; all state the fragment shows is read from
         * AppSettings, SettingsStore and ApiConfig when the view is built.
         */
        fun create() : MyAccountFragment {
            return MyAccountFragment()
        }
    }

    /**
     * Log tag passed to every Logger call in this class.
     */
    private val tag = "ProfileFragment"

    /**
     * Assigned in onCreateView before setupViews runs, because setupViews hands
     * viewModel.profileItems to the adapter; touching it earlier throws.
     */
    private lateinit var viewModel: CountryViewModel

    /**
     * Holds whichever dialog is currently tracked: a plain Dialog from setupViews, then the
     * country picker once it is opened. onCountrySelected, onPause and onDestroy dismiss it
     * through this field.
     */
    private var dialog: Dialog? = null

    /**
     * Collects the RxBus subscriptions made for the current view; onDestroyView clears it so the
     * next view can add new ones.
     */
    private val disposables = CompositeDisposable()

    /**
     * Position of the "TR" entry in the unsorted countriesLiveData list, recorded while the dialog
     * list is built; onCountrySelected uses it to map a dialog row back to that list.
     */
    private var selectedCountryIndex: Int = 0

    private lateinit var binding: FragmentProfileBinding

    /**
     * Default values are read from AppSettings when the object is constructed, so the bound name,
     * email and login flag reflect the settings at the time the fragment instance was created.
     */
    data class AccountVariables(
        val name: String = AppSettings.instance.userName,
        val email: String = AppSettings.instance.userEmail,
        val loginActive : Boolean = AppSettings.instance.isLoggedIn
        ): BaseObservable()

    private val accountVariables = AccountVariables()

    /**
     * Null until setupViews runs; the ?. calls elsewhere do nothing before that point.
     */
    private var adapter: ProfileAdapter? = null

    /**
     * Rebuilds the menu in a fixed order: orders, addresses, last viewed, stores, notifications,
     * price alarms, stock alarms, coupons, contact, about, logout. Login-only entries are skipped
     * for guests. If context is null the local list stays empty, so the menu ends up cleared.
     */
    private fun fillMenuData() {
        Logger.d(tag, "fillData()")

        val items = arrayListOf<ProfileItem>()

        context?.let { it ->

            // Result is not used
            SettingsStore.myAccountHeartType == "heart"

            val ordersItem = ProfileItem(R.drawable.ic_shopping_24,
                                         it.getString(R.string.my_orders),
                                         "",
                                         type = MyAccountItemType.Orders)

            val logoutItem = ProfileItem(R.drawable.ic_logout_24,
                                         it.getString(R.string.log_out),
                                         "",
                                         type = MyAccountItemType.Exit)

            // Multi-project builds put the store name into the title; otherwise the localized
            // contact_us value from app variables is used, falling back to the string resource
            // when any part of that chain is null.
            val contactUsTitle = if (ApplicationsManager.appConfig().isMultiProject()) {
                "${ApiConfig.instance.storeName} Ulaşım Bilgileri"
            }
            else {
                SettingsStore.appVariables?.contact_us?.getLocaleValue() ?: it.getString(R.string.contact_us)
            }

            val contactUsItem = ProfileItem(R.drawable.ic_information_24,
                                            contactUsTitle,
                                            "",
                                            type = MyAccountItemType.ContactUs)

            val ourStoresItem = ProfileItem(R.drawable.ic_map,
                                            it.getString(R.string.our_stores),
                                            "",
                                            type = MyAccountItemType.OurStores)

            val aboutTheAppItem = ProfileItem(R.drawable.ic_cellphone_24,
                                              it.getString(R.string.about_the_app),
                                              "",
                                              type = MyAccountItemType.AboutTheApp)

            val addressItem = ProfileItem(R.drawable.ic_address,
                                          it.getString(R.string.my_addresses),
                                          "",
                                          type = MyAccountItemType.Address)

            // The badge text and red flag both come from newNotificationCount, which observeData
            // keeps updated: with 3 unread the row shows "3" and isRed is true, with 0 it shows ""
            // and isRed is false.
            val notifications = ProfileItem(R.drawable.ic_notification_bell,
                                            it.getString(R.string.notifications),
                                            if (ApiConfig.instance.newNotificationCount > 0) ApiConfig.instance.newNotificationCount.toString() else "",
                                            type = MyAccountItemType.Notifications,
                                            isRed = ApiConfig.instance.newNotificationCount > 0)

            val stockAlarmList =  ProfileItem(R.drawable.ic_stock_alarm,
                                              it.getString(R.string.stock_alarm_list_title),
                                              "",
                                              type = MyAccountItemType.StockAlarmList)

            val priceAlarmList = ProfileItem(R.drawable.ic_price_alarm,
                                             it.getString(R.string.price_alarm_list_title),
                                             "",
                                             type = MyAccountItemType.PriceAlarmList)

            val lastViewedProducts = ProfileItem(R.drawable.ic_eye,
                                             it.getString(R.string.last_viewed_products_title),
                                             "",
                                             type = MyAccountItemType.LastViewedProducts)

            val couponItem = ProfileItem(R.drawable.ic_coupon,
                                         it.getString(R.string.my_gift_vounchers),
                                         "",
                                         type = MyAccountItemType.CouponList)

            // Every entry guarded by isLoggedIn disappears after logout. This is why onLoggedOut
            // rebuilds the list rather than only hiding the account header.
            if(AppSettings.instance.isLoggedIn) {
                items.add(ordersItem)
            }//Orders

            if(AppSettings.instance.isLoggedIn && ApiConfig.instance.isAddressEnabled) {
                items.add(addressItem)
            }//Address

            if (AppSettings.instance.isLoggedIn) {
                items.add(lastViewedProducts)
            }

            // The !! makes a null showBranchOffices throw here rather than being treated as false.
            if (SettingsStore.showBranchOffices!!) {
                items.add(ourStoresItem)
            }

            // Notifications is added for both guests and logged-in users; it is the only row
            // besides contact and about with no condition.
            items.add(notifications)

            // Alarm lists appear in this menu only when their tag position is rich_bar; any other
            // position keeps them out of the menu.
            if (AppSettings.instance.isLoggedIn && ApiConfig.instance.priceAlarmTagPosition == TagPosition.rich_bar) {
                items.add(priceAlarmList)
            }

            if (AppSettings.instance.isLoggedIn && ApiConfig.instance.stockAlarmTagPosition == TagPosition.rich_bar) {
                items.add(stockAlarmList)
            }

            // The coupon row needs three conditions: login, an active coupon list in SettingsStore
            // and coupons enabled in ApiConfig.
            if(AppSettings.instance.isLoggedIn && SettingsStore.activeCouponList) {
                if (ApiConfig.instance.isCouponEnabled) {
                    items.add(couponItem)
                }
            }

            items.add(contactUsItem)
            items.add(aboutTheAppItem)

            if(AppSettings.instance.isLoggedIn)
                items.add(logoutItem)
        }

        // Edits the viewModel's list in place instead of assigning a new one; the adapter was
        // created with this list, so callers must call notifyDataSetChanged afterwards for the
        // screen to change.
        viewModel.profileItems.let { data ->
            data.clear()

            data.addAll(items)
        }
    }

    /**
     * Clears the last-viewed products table after a language, currency or country change. The
     * database call runs inside a GlobalScope coroutine, so it is off the main thread and not tied
     * to this fragment's lifecycle.
     */
    private fun deleteLastViewedProducts() {
        GlobalScope.launch {
            // context is read when the coroutine runs; if the fragment has been detached by then,
            // nothing is deleted.
            context?.let {
                AppDataBase.getInstance(it).lastViewedProductsDao().deleteAll()
            }
        }
    }

    /**
     * Toggles between the logged-in header, which shows the stored user name, and the guest
     * welcome block; exactly one of the two is visible after each call.
     */
    private fun updateAccountSection() {
        //Giriş yapılmış mı kontrolü yapılacak
        if(AppSettings.instance.isLoggedIn) {
            binding.userNameTextView.text = AppSettings.instance.userName
            binding.accountContainer.visibility = View.VISIBLE

            binding.welcomeContainer.visibility = View.GONE
        }
        else {
            binding.accountContainer.visibility = View.GONE

            binding.welcomeContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Dispatches a tapped menu row. Some types start an activity, some add a fragment to the host
     * activity's fragment manager, notifications go out as an RxBus event and Exit starts the
     * logout request. Any type not listed only logs.
     */
    private fun handleMenuItem(type: MyAccountItemType) {
        when(type) {
            MyAccountItemType.Orders -> {
                context?.let {
                    val intent = Intent(it, NewGetOrderActivity::class.java)
                    it.startActivity(intent)
                }
            }

            // The notification center fragment is built here but shown by whoever listens for
            // NotificationCenterEvent, not by this fragment.
            MyAccountItemType.Notifications -> RxBus.publish(NotificationCenterEvent(NotificationCenterFragment.newInstance()))

            MyAccountItemType.OurStores -> {
                startActivity(Intent(context, OurStoresActivity::class.java))
            }

            MyAccountItemType.ContactUs -> {
                context?.let {
                    val intent = Intent(it, ContactUsActivity::class.java)
                    it.startActivity(intent)
                }
            }

            MyAccountItemType.AboutTheApp -> {
                startActivity(Intent(context, AboutTheAppActivity::class.java))
            }

            // These three screens are added into the activity's supportFragmentManager under fixed
            // tags; when activity is null the tap does nothing.
            MyAccountItemType.LastViewedProducts -> {
                this.activity?.supportFragmentManager?.addFragment(LastViewedProductsFragment(),
                                                                   "LastViewedProductsFragment")
            }

            MyAccountItemType.CouponList -> {
                activity?.supportFragmentManager?.addFragment(CouponListFragment.newInstance(),
                                                              "CouponListFragment")
            }

            MyAccountItemType.Address -> {
                activity?.supportFragmentManager?.addFragment(NewAddressListFragment.newInstance(),
                                                              "NewAddressListFragment")
            }

            // The analytics click is logged before the request is sent, so it is recorded even if
            // the logout then fails.
            MyAccountItemType.Exit -> {
                Analytics.ButtonClickEvent("User Logout Button Click")
                    .let {  bundle ->
                        Analytics.logButtonClick(bundle)
                    }

                logout()
            }

            MyAccountItemType.StockAlarmList -> {
                context?.let {
                    val intent = Intent(context, StockAlarmListActivity::class.java)
                    it.startActivity(intent)
                }
            }

            MyAccountItemType.PriceAlarmList -> {
                context?.let {
                    val intent = Intent(context, PriceAlarmListActivity::class.java)
                    it.startActivity(intent)
                }
            }

            else -> Logger.d(tag, "Tanımlanmayan seçenek seçildi.")
        }
    }

    /**
     * Refreshes the header and menu for a logged-in user. isFirstLoad lets the "hesabim_hazir"
     * analytics event fire only once, on the first login refresh this fragment sees.
     */
    private fun onLoggedIn() {
        updateAccountSection()
        fillMenuData()
        adapter?.notifyDataSetChanged()

        if (isFirstLoad) {
            isFirstLoad = false
            context?.let {
                FirebaseAnalytics.getInstance(it).logEvent("hesabim_hazir", null)
            }
        }
    }

    /**
     * Same refresh as onLoggedIn without the analytics event; fillMenuData drops all login-only
     * rows.
     */
    private fun onLoggedOut() {
        updateAccountSection()
        fillMenuData()
        adapter?.notifyDataSetChanged()
    }

    /**
     * Wires two LiveData sources to viewLifecycleOwner, so both observers stop when the view is
     * destroyed and are added again with the next view.
     */
    private fun observeData() {
        // unreadNotifications() may return null, in which case no observer is added and the badge
        // keeps whatever count ApiConfig already holds.
        mainViewModel().unreadNotifications()?.observe(viewLifecycleOwner, Observer { list->
                                  Logger.d(tag, "unread notification count: ${list?.size ?: 0}")

                                  // A null list counts as 0; the count is stored globally and the
                                  // whole menu is rebuilt because the badge is baked into the
                                  // ProfileItem at build time.
                                  ApiConfig.instance.newNotificationCount = list?.size ?: 0
                                  fillMenuData()

                                  adapter?.notifyDataSetChanged()
                              })

        // When the country list arrives, it is matched against the saved country code to fill
        // countryName and the flag icon; an empty list leaves the current values untouched.
        viewModel.countriesLiveData.observe(viewLifecycleOwner, Observer { it ->
            if (!it.isEmpty()) {
                // The update is posted 400 ms later on a Handler bound to the calling thread's
                // looper, which is the main thread for LiveData callbacks.
                Handler().postDelayed({
                                          val default = it.firstOrNull { country ->
                                              country?.code == AppSettings.instance.countryCode
                                          }

                                          // If no country matches the saved code, countryName
                                          // becomes "" and countryCode(null) is passed to the
                                          // icon.
                                          AppSettings.instance.countryName = default?.title ?: ""

                                          binding.pbCountryIcon.visibility = View.GONE
                                          binding.countryIcon.countryCode(default?.code)

                                      }, 400)
            }
            else {
                Logger.d(tag, "countriesLiveData liste boş. değişiklik olmayacak.")
            }
        })
    }

    private fun observeProfileUpdates() {
        // Subscribes on io and delivers on the main thread so the TextView can be set inside the
        // callback; errors are only logged and end this subscription.
        disposables.add(RxBus.listen(ProfileUpdatedEvent::class.java).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()).subscribe({
                                                          Logger.d(tag, "rxUpdateProfile")
                                                          binding.userNameTextView.text = AppSettings.instance.userName

                                                      },
                                                      { error ->
                                                          Logger.e(tag, error.localizedMessage)
                                                      }))
    }

    private fun setupListeners() {
        // Runs after setupViews, so adapter is already set; the row's type is forced with !!, so a
        // ProfileItem without a type throws on tap.
        adapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as ProfileItem

            handleMenuItem(item.type!!)
        }

        binding.loginButton.setOnClickListener {
            login()
        }

        // Tapping the logged-in header opens the profile editor through the same
        // NotificationCenterEvent channel used for notifications.
        binding.accountContainer.setOnClickListener {
            RxBus.publish(NotificationCenterEvent(ProfileFragment.newInstance()))
        }

        // Builds the country picker each time it is tapped. countries is cleared first, the
        // observer refills it from countriesLiveData with TR moved first, and the built dialog is
        // stored in the dialog field so onCountrySelected can dismiss it.
        binding.llCountry.setOnClickListener {
            countries.clear()

            val builder = AlertDialog.Builder(context)

            val recyclerView = RecyclerView(requireContext())
            recyclerView.setHasFixedSize(true)
            recyclerView.setAdapter(countryAdapter)
            recyclerView.setLayoutManager(LinearLayoutManager(context))

            builder.setView(recyclerView)

            // TR is always placed first, the others keep their order after it
            val countryModelObserver = Observer<List<CountryModel?>> { it ->
                it.forEachIndexed { index, item ->
                    if (it[index]?.code.equals("TR")) {
                        // Key 0 is reserved for TR; its source position is remembered so
                        // onCountrySelected can undo the reordering.
                        countryIndexMap.put(0, it[index])
                        selectedCountryIndex = index
                    }
                    else {
                        // Other countries take key index + 1, leaving TR's own index + 1 slot
                        // empty. For source [DE, TR, FR] the keys are DE→1, TR→0, FR→3.
                        countryIndexMap.put(index + 1, it[index])
                    }
                }

                // Walks keys 0 through the map size inclusive and skips gaps; in the example, size
                // 3 gives keys 0..3 and countries becomes [TR, DE, FR].
                for (key in 0..countryIndexMap.size) {
                    countryIndexMap.get(key)?.let { countries.add(it) }
                }

                // The title is set on the builder inside the observer, so it only reaches the
                // dialog if the observer runs before builder.create(); LiveData calls it at once
                // when a value is already there and the view's lifecycle is started. HMS devices
                // get the "country or region" wording.
                context?.let { it ->
                    val title = when {
                        Tool.isHMS(it) -> it.getString(R.string.select_delivery_country_with_region)
                        else -> it.getString(R.string.select_delivery_country)
                    }

                    builder.setTitle(title.withTypeFace(TypeFace.getSemiBold()))
                }?: run {
                    builder.setTitle(getString(R.string.select_delivery_country).withTypeFace(TypeFace.getSemiBold()))
                }
            }

            viewModel.countriesLiveData.observe(viewLifecycleOwner, countryModelObserver)

            // Replaces whatever the field held, so onPause and onDestroy dismiss this picker
            // rather than the Dialog made in setupViews.
            dialog = builder.create()
            dialog?.show()
        }


        // Language picker: rows are the names in SettingsStore.languageList, and the tapped index
        // `which` picks the entry in that same list, so the two stay aligned.
        binding.languageButton.setOnClickListener {
            val builder = AlertDialog.Builder(activity, R.style.LTRAlert)

            builder.setTitle(getString(R.string.select_language).withTypeFace(TypeFace.getSemiBold()))

            val finalList = arrayListOf<CharSequence>()

            SettingsStore.languageList.forEach {
                finalList.add(it.name.withTypeFace(TypeFace.getMedium()))
            }

            builder.setItems(finalList.toTypedArray()) { _, which ->
                val selectedLanguage = SettingsStore.languageList[which]

                val newValue = selectedLanguage.id

                // Picking the language already in use only logs; nothing is saved or posted.
                if (newValue != AppSettings.instance.language) {

                    val oldValue = AppSettings.instance.language

                    // Önce kaydet
                    AppSettings.instance.language = newValue

                    // Sonra uygula
                    LocaleHelper.setLocale(requireContext(), AppSettings.instance.language)

                    Logger.d(tag, "Language id= ${AppSettings.instance.language}")

                    "${oldValue.uppercase(Locale.getDefault())} -> ${newValue.uppercase(Locale.getDefault())}".let { change ->
                        Analytics.LanguageChangeEvent(newValue, "uygulama_menusu", change)
                            .let { bundle ->
                                Analytics.logLanguageChange(bundle)
                            }
                    }

                    // After saving and applying the locale, the change is logged as "OLD -> NEW"
                    // in upper case (for example "tr" to "en" gives "TR -> EN"), last-viewed
                    // products are cleared and languageChanged is posted so other screens can
                    // reload.
                    deleteLastViewedProducts()

                    // postValue delivers the new id to observers asynchronously on the main
                    // thread, after this click handler returns.
                    mainViewModel().languageChanged().postValue(newValue)
                } //newValue != oldValue
                else {
                    Logger.d(tag, "Aynı dil seçildi")
                }
            }

            builder.show()
        }

        // Currency picker built the same way as the language one, but rows show the currency id
        // itself and the locale is not touched.
        binding.currencyButton.setOnClickListener {
            val builder = AlertDialog.Builder(activity)

            builder.setTitle(getString(R.string.select_currency).withTypeFace(TypeFace.getSemiBold()))

            val finalListCurrency = arrayListOf<CharSequence>()

            SettingsStore.currencyList.forEach {
                finalListCurrency.add(it.id.withTypeFace(TypeFace.getMedium()))
            }

            builder.setItems(finalListCurrency.toTypedArray()) { _, which ->
                val selectedCurrency = SettingsStore.currencyList[which]

                val newValue = selectedCurrency.id

                // Only a real change is stored; the analytics change string is built from the old
                // and new ids, for example "usd" to "eur" gives "USD -> EUR".
                if (newValue != AppSettings.instance.currency) {
                    val oldValue = AppSettings.instance.currency

                    AppSettings.instance.currency = newValue

                    "${oldValue.uppercase(Locale.getDefault())} -> ${newValue.uppercase(Locale.getDefault())}".let { change ->
                        Analytics.CurrencyChangeEvent(newValue, "uygulama_menusu", change)
                            .let { bundle ->
                                Analytics.logCurrencyChange(bundle)
                            }
                    }

                    deleteLastViewedProducts()
                    Logger.d(tag, "currency id= ${AppSettings.instance.currency}")

                    // Observers of currencyChanged receive the new id and handle whatever must
                    // reload; this fragment only stores the value and clears last-viewed products.
                    mainViewModel().currencyChanged().postValue(newValue)
                }
                else {
                    Logger.d(tag, "Aynı para birimi seçildi")
                }
            }

            builder.show()
        }

    }

    /**
     * Fills the static parts of the screen from settings and creates the menu adapter over
     * viewModel.profileItems, so it must run after viewModel is assigned and before
     * setupListeners.
     */
    private fun setupViews() {
        // Placeholder Dialog, replaced when the country picker opens and dismissed in onPause or
        // onDestroy.
        dialog = context?.let {
            Dialog(it)
        }

        binding.toolbar.setBackgroundColor(ColorsAndBackgrounds.actionBarColor)

        binding.toolbar.setTitleTextColor(ColorsAndBackgrounds.actionBarButtonColor)

        updateAccountSection()

        // The adapter receives the viewModel's list; fillMenuData later edits that list, and at
        // this point it may still be empty.
        adapter = ProfileAdapter(viewModel.profileItems)
        binding.recyclerView.setHasFixedSize(true)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        binding.recyclerView.adapter = adapter

        binding.countryButton.text = AppSettings.instance.countryName

        //Dil seçeneği
        binding.languageButton.text = AppSettings.instance.languageName

        binding.currencyButton.text = AppSettings.instance.currency.uppercase(Locale.getDefault())

        // When none of country, language or currency is shown, the whole section is hidden and its
        // title is not built.
        if (!SettingsStore.showCurrency && !SettingsStore.showLanguage && !SettingsStore.showCountry) {
            binding.languageCurrencyContainer.visibility = View.GONE
        }
        else {
            // The section title lists the shown pickers, joined with the localized "and" string
            // and a comma when all three are shown. Country is worded "country or region" on HMS
            // devices.
            var finalString = ""

            val countryString = getString(R.string.country)
            val countryOrRegionString = getString(R.string.country_or_region)
            val languageString = getString(R.string.language)
            val currencyString = getString(R.string.currency)
            val andString = getString(R.string.and)

            // These seven checks are mutually exclusive; together with the all-false case above
            // they cover all eight combinations, so exactly one assigns finalString.
            if (!SettingsStore.showCountry && !SettingsStore.showLanguage && SettingsStore.showCurrency) {
                finalString = currencyString
            }

            if (!SettingsStore.showCountry && SettingsStore.showLanguage && !SettingsStore.showCurrency) {
                finalString = languageString
            }

            if (!SettingsStore.showCountry && SettingsStore.showLanguage && SettingsStore.showCurrency) {
                finalString = "$languageString $andString $currencyString"
            }

            if (SettingsStore.showCountry && !SettingsStore.showLanguage && !SettingsStore.showCurrency) {
                if (Tool.isHMS(this.context)) {
                    finalString = countryOrRegionString
                }
                else {
                    finalString = countryString
                }
            }

            if (SettingsStore.showCountry && !SettingsStore.showLanguage && SettingsStore.showCurrency) {
                if (Tool.isHMS(this.context)) {
                    finalString = "$countryOrRegionString $andString $currencyString"
                }
                else {
                    finalString = "$countryString $andString $currencyString"
                }
            }

            if (SettingsStore.showCountry && SettingsStore.showLanguage && !SettingsStore.showCurrency) {
                if (Tool.isHMS(this.context)) {
                    finalString = "$countryOrRegionString $andString $languageString"
                }
                else {
                    finalString = "$countryString $andString $languageString"
                }
            }

            // All three shown on a non-HMS device gives "country, language and currency" built
            // from the string resources.
            if (SettingsStore.showCountry && SettingsStore.showLanguage && SettingsStore.showCurrency) {
                if (Tool.isHMS(this.context)) {
                    finalString = "$countryOrRegionString, $languageString $andString $currencyString"
                }
                else {
                    finalString = "$countryString, $languageString $andString $currencyString"
                }
            }


            binding.languageCurrencyContainer.visibility = View.VISIBLE

            binding.languageAndCurrencyTitle.text = finalString

            // Each button's visibility follows its own flag, independently of the title text built
            // above.
            if (SettingsStore.showLanguage) {
                binding.languageButton.visibility = View.VISIBLE
            }
            else {
                binding.languageButton.visibility = View.GONE
            }


            if (SettingsStore.showCurrency) {
                binding.currencyButton.visibility = View.VISIBLE
            }
            else {
                binding.currencyButton.visibility = View.GONE
            }


            if (SettingsStore.showCountry) {
                binding.llCountry.visibility = View.VISIBLE
            }
            else {
                binding.llCountry.visibility = View.GONE
            }
        }
    }

    /**
     * Sends the logout request; the local user data is cleared only when the server answers with
     * success. On failure or a false success, a retry dialog calls logout() again. Retrofit runs
     * these callbacks on the main thread, so views and dialogs are touched directly.
     */
    private fun logout(force: Boolean = false) {
        showProgress()

        val requestParams = HashMap<String, Any>()

        // The API password goes in the request body and the API key as a separate argument to the
        // logout call.
        requestParams["pass"] = ApplicationsManager.appConfig().getApiPassword()

        val service = ApiClient.getService().logout(ApplicationsManager.appConfig().getApiKey(), requestParams)

        service.enqueue(object : Callback<ResponseItem> {
            override fun onResponse(call: Call<ResponseItem>, response: Response<ResponseItem>) {
                val responseItem = response.body()

                // A null body (non-2xx response) makes success null, which falls into the else
                // branch like a false success.
                when(responseItem?.success) {
                    true -> {
                        hideProgress()
                        // Stores the token from the first data item of the reply, or "" when the
                        // reply has none.
                        AppSettings.instance.token = responseItem.data?.firstOrNull()?.token ?: ""

                        //Profil ekranındaki kullanıcı bilgisi temizlenecek
                        AppSettings.instance.profileUserInfo = ""

                        //Menüdeki kullanıcı bilgisi temizlenecek
                        AppSettings.instance.menuUserInfo = ""

                        // The logged-out status and a zero cart count are sent over RxBus so other
                        // screens reset; this fragment's own header and menu update through
                        // loginStatusChanged(false).
                        RxBus.publish(LoginStatusEvent(data = false, requestCode = 0))
                        //Sepet sayısını temizliyoruz
                        RxBus.publish(CartCountChangedEvent(data = CartCountChangeData(count = 0.0,
                                                                                       change = false)))
                        // Third-party sessions are ended only for the provider the user signed in
                        // with; the !! makes a null flag throw.
                        if (AppSettings.instance.isFacebookLogin!!) {
                            LoginManager.getInstance().logOut()
                        }

                        if (AppSettings.instance.isGoogleLogin!!) {
                            LoginActivity.googleApiClient?.let { client ->
                                Auth.GoogleSignInApi.signOut(client)
                            }
                        }

                        // clearUser runs after the events above have been published, so listeners
                        // handling LoginStatusEvent at once may still read the old user fields.
                        AppSettings.instance.clearUser()
                        AppSettings.instance.userId = ""

                        // Ends onResponse after the success path; the else branch is not reached.
                        return
                    }

                    else -> {
                        // Falls back to a fixed Turkish message when the reply carries none; the
                        // message is only logged, and the user sees a generic retry text.
                        val msg = (responseItem?.message?.getApiMessage()) ?: "Sebebi bilinmiyor."
                        Logger.c(tag, "logout success false dönüyor : " + msg)
                        hideProgress()
                        // The retry dialog is shown only when canShowDialog() allows it; otherwise
                        // the failure is silent apart from the log.
                        if(canShowDialog()){
                            val dialog = ConfirmDialog(activity)
                            dialog.setButtonClickListener(object :ConfirmDialog.ButtonClickListener{
                                override fun onButtonClick() {
                                    logout()
                                    dialog.dismiss()
                                }
                            })
                            dialog.setButtonText((getString(R.string.try_again)))
                            dialog.setTitleText((getString(R.string.warning)))
                            dialog.setMessageText(getString(R.string.dont_logout_tryagain) )
                            dialog.setCancelable(true)
                            dialog.show()
                        }
                    }
                }
            }

            // Network or parsing errors take the same retry path as a false success, with the
            // dialog built on requireContext().
            override fun onFailure(call: Call<ResponseItem>, t: Throwable) {
                Logger.c(tag, "logout service failure : " + t.message)
                hideProgress()

                if(canShowDialog()){
                    val dialog = ConfirmDialog(requireContext())
                    dialog.setButtonClickListener(object :ConfirmDialog.ButtonClickListener{
                        override fun onButtonClick() {
                            logout()
                            dialog.dismiss()
                        }
                    })
                    dialog.setButtonText((getString(R.string.try_again)))
                    dialog.setTitleText((getString(R.string.warning)))
                    dialog.setMessageText(getString(R.string.dont_logout_tryagain))
                    dialog.setCancelable(true)
                    dialog.show()
                }
            }
        })
    }

    /**
     * Reordered copy of the country list that countryAdapter displays; refilled on every picker
     * opening.
     */
    private val countries = arrayListOf<CountryModel>()

    private val countryAdapter = CountryAdapter(countries, this)

    /**
     * Key 0 holds TR, and every other country sits at its source index + 1.
     */
    private val countryIndexMap = HashMap<Int, CountryModel?>()

    /**
     * Maps the tapped row back to countriesLiveData, undoing the TR-first order. For source [DE,
     * TR, FR] with selectedCountryIndex 1, ids 0, 1 and 2 read get(1), get(0) and get(2). On a
     * real change it applies the country's default language and currency and notifies the app.
     */
    override fun onCountrySelected(code: String, id: Int) {
        dialog?.dismiss()
        val index = id - 1

        // index -1 means id 0, TR's slot. Ids past TR's source position read get(id) because TR's
        // removal shifts nothing after it; earlier ids read get(id - 1).
        val selectedCountry: CountryModel = when {
            index == -1 -> {
                viewModel.countriesLiveData.value?.get(selectedCountryIndex) ?: CountryModel()
            }
            id > selectedCountryIndex -> {
                viewModel.countriesLiveData.value?.get(id) ?: CountryModel()
            }
            else -> {
                viewModel.countriesLiveData.value?.get(index) ?: CountryModel()
            }
        }

        // Selecting the current country only logs; no settings change and no event is posted.
        if (AppSettings.instance.countryCode != selectedCountry.code) {
            // Looks up this country's default language and currency before the code is saved; no
            // match leaves both defaults null, so both else branches run.
            val selectedCountryDefault = AppSettings.instance.countryDefaults?.firstOrNull {
                it.code == selectedCountry.code
            }

            AppSettings.instance.countryCode = selectedCountry.code ?: ""
            AppSettings.instance.countryName = selectedCountry.title ?: ""

            // The flag icon is set from the code passed into the callback, while the saved code
            // and name come from the mapped CountryModel.
            binding.pbCountryIcon.visibility = View.GONE
            binding.countryIcon.countryCode(code)

            //Ülke değişimi dolayısıyla varsayılan diller ve para birimi değişecek, kaydedilmesi lazım

            val defaultLang = selectedCountryDefault?.lang
            // A non-empty default language is logged as a change, saved and applied to the locale.
            // With useDefaultLanguage the language picker is then hidden. Without a default, the
            // picker is shown again when there is more than one language.
            when {
                defaultLang != null && defaultLang.isNotEmpty() -> {
                    "${AppSettings.instance.language.uppercase(Locale.getDefault())} -> ${defaultLang.uppercase(Locale.getDefault())}".let { change ->
                        Analytics.LanguageChangeEvent(defaultLang, "uygulama_menusu", change)
                            .let { bundle ->
                                Analytics.logLanguageChange(bundle)
                            }
                    }

                    //Kaydet
                    AppSettings.instance.language = defaultLang

                    //Sonra uygula
                    LocaleHelper.setLocale(requireContext(), AppSettings.instance.language)

                    if (AppSettings.instance.useDefaultLanguage == true) {
                        SettingsStore.showLanguage = false
                    }
                }
                else -> {
                    //Manuel secim gelecek
                    if (SettingsStore.languageList.size > 1) {
                        // Only switches the flag on; with one or no languages showLanguage keeps
                        // its previous value.
                        SettingsStore.showLanguage = true
                    }
                }
            }

            // Same rule as language, except the currency is saved without any locale call;
            // useDefaultCurrency hides the currency picker and a missing default reopens it when
            // there is more than one currency.
            val defaultCurrency = selectedCountryDefault?.currency
            when {
                defaultCurrency != null && defaultCurrency.isNotEmpty() -> {
                    "${AppSettings.instance.currency.uppercase(Locale.getDefault())} -> ${defaultCurrency.uppercase(Locale.getDefault())}".let { change ->
                        Analytics.CurrencyChangeEvent(defaultCurrency, "uygulama_menusu", change)
                            .let { bundle ->
                                Analytics.logCurrencyChange(bundle)
                            }
                    }

                    AppSettings.instance.currency = defaultCurrency

                    if (AppSettings.instance.useDefaultCurrency == true) {
                        SettingsStore.showCurrency = false
                    }
                }
                else -> {
                    //Manuel secim gelecek
                    if (SettingsStore.currencyList.size > 1) {
                        SettingsStore.showCurrency = true
                    }
                }
            }

            // When resetSelectionsOnCountryChange is set, clearSelections runs after the language
            // and currency have been stored above.
            if (AppSettings.instance.resetSelectionsOnCountryChange) {
                AppSettings.instance.clearSelections()
                Logger.d(tag, "Ülke değiştirildiği için tüm seçimler uçurulacak.")
            }


            deleteLastViewedProducts()

            // Posted last, after language, currency and selections are stored, so observers of
            // countryChanged read the final settings.
            mainViewModel().countryChanged().postValue(selectedCountry.code)

        } //Yeni seçim

        else {
            Logger.d(tag, "Aynı ülke seçildi. İşlem yapılmayacak.")
        }
    }

    /**
     * Called by the base fragment when the login state changes; true rebuilds for a logged-in
     * user, and any other value is treated as logged out.
     */
    override fun loginStatusChanged(state: Boolean, requestCode: Int) {
        Logger.d(tag, "loginStatusChanged state: $state, requestCode: $requestCode")

        when(state) {
            true -> {
                onLoggedIn()
            }

            else -> {
                onLoggedOut()
            }
        }
    }

    /**
     * Builds the view in a required order. Binding and viewModel come first, then setupViews
     * creates the adapter that setupListeners attaches to. Observers are set up before
     * loadCountries, and the content view wrapper comes last.
     */
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        Logger.d(tag, "Hesabım Fragment onCreateView")

        Logger.d(tag, "local dil -> ${AppSettings.instance.language} ülke -> ${AppSettings.instance.countryCode}")

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_profile,
            container,
            false)

        // ViewModelProviders.of(this) scopes CountryViewModel to the fragment, so the country list
        // and menu items survive view recreation while the fragment lives.
        viewModel = ViewModelProviders.of(this).get(CountryViewModel::class.java)

        // Binds the AccountVariables snapshot taken when the fragment was constructed.
        binding.setAccountVariables(accountVariables)

        setupViews()

        setupListeners()

        observeData()

        observeProfileUpdates()

        // Starts the country load whose result reaches both the flag observer in observeData and
        // any picker observer added later.
        viewModel.loadCountries()

        observeLoginStatus()

        return createContentView(binding.root)
    }

    /**
     * Drops any open dialog reference along with the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()

        dialog?.dismiss()
        dialog = null
    }

    /**
     * The tracked dialog is dismissed whenever the fragment leaves the foreground, so an open
     * picker does not survive going to the background; after this, the country callback's dismiss
     * is a no-op.
     */
    override fun onPause() {
        super.onPause()

        dialog?.dismiss()
        dialog = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The event subscriptions end with the view; a new view subscribes again.
        disposables.clear()
    }
}
