/*
 * Runs the app's start-up sequence on a splash screen: presenter.start() begins it, the token
 * outcome arrives through onTokenReceived or onTokenFailed, and then language, delivery country
 * and currency are settled in turn before the app is routed to a deep link, the login screen or
 * the main screen. The activity is the view and listener for SplashPresenter and SplashNavigator.
 * After each finished step it calls the navigator's matching openNextStepAfter... method, while
 * selectCurrency ends by calling openApplication directly. Choices are written into
 * AppSettings.UserSession, where later steps and later launches read them back, and dialogs only
 * appear between onStart and onStop.
 */
package com.velvania.shopper.app_modules.app_opening

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvania.aniyuzuk.R
import com.velvania.shopper.AppSettings
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.MainActivity
import com.velvania.shopper.SettingsStore
import com.velvania.shopper.analytics.Analytics
import com.velvania.shopper.app_modules.login_logout.LoginActivity
import com.velvania.shopper.app_modules.profile.CountryAdapter
import com.velvania.shopper.app_modules.profile.CountryClickListener
import com.velvania.shopper.custom_views.AppTypefaces
import com.velvania.shopper.custom_views.ConfirmDialog
import com.velvania.shopper.db.entity.NotificationEntity
import com.velvania.shopper.model.data.CountryModel
import com.velvania.shopper.network.service.ApiClient
import com.velvania.shopper.push.DeviceRegistration
import com.velvania.shopper.util.FlavorCommunicationBridgeWithProject
import com.velvania.shopper.util.LocaleHelper
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.Toolkt
import com.velvania.shopper.util.withTypeFace
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.intentFor
import java.util.Locale

/**
 * Open, so subclasses can replace retryConnection and openLoginOrMain; it also serves as the click
 * listener for the country list it shows.
 */
open class SplashActivity : AppCompatActivity(), SplashView, SplashListener, CountryClickListener {

    private val tag = this::class.java.simpleName
    /**
     * Checked before every dialog this class shows, because a dialog built for an activity that is
     * no longer visible is not wanted.
     */
    private var activityRunning = false

    private lateinit var viewModel: SplashViewModel
    /**
     * Built with this activity during field initialisation, before onCreate runs.
     */
    private val navigator = SplashNavigator(this)

    private val presenter = SplashPresenter(this)

    /**
     * Holds the countries request, so onDestroy can cancel it and a late response never reaches a
     * destroyed activity.
     */
    private val disposables = CompositeDisposable()

    private var countryDialog: Dialog? = null
    /**
     * Countries in the order the server sent them; onCountrySelected maps dialog positions back
     * into this list.
     */
    private var countries: List<CountryModel>? = null
    /**
     * Raw index of the "TR" entry in countries, or 0 when there is none.
     */
    private var defaultCountryIndex: Int = 0
    private val countriesLiveData = MutableLiveData<List<CountryModel>>()
    /**
     * Keyed by dialog position: 0 for "TR", raw index + 1 for every other country.
     */
    private val countryMap = HashMap<Int, CountryModel>()
    /**
     * Filled by the observer in selectCountryManually in display order, and passed to the adapter.
     */
    private val countryList = arrayListOf<CountryModel>()
    private val countryAdapter = CountryAdapter(countryList, this)


    /**
     * Opens WebAppActivity and finishes the splash only when ready is true; false does nothing.
     */
    override fun onNavigationReady(ready: Boolean) {
        if (ready) {
            openWebAppAndFinish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before setContentView so the inflated layout already uses the stored language.
        LocaleHelper.setLocale(this, AppSettings.UserSession.language)
        setContentView(R.layout.activity_splash_layout)

        viewModel = ViewModelProviders.of(this).get(SplashViewModel::class.java)

        Logger.d(tag, "Package Name :$packageName")
        Logger.d(tag, "Application Name : ${ApplicationsManager.instance.getAppType().name}")
        Logger.d(tag, "Facebook_id :${getString(R.string.facebook_app_id)}")
        Logger.d(tag, "Hash Key : ${Tool.getHashKey(this)}")
        // Also re-run from the retry action in onTokenFailed.
        presenter.start()
        Tool.hideKeyboard(this)

        if (AppSettings.UserSession.isDeviceRegistrationNeeded) {
            // GlobalScope is not tied to this activity, so registration keeps going after the
            // splash finishes and runs off the main thread.
            GlobalScope.launch {
                // Firebase device registration
                Logger.d(tag,"firebase device kayıt işlemi başladı")
                val notificationManagerCompat = NotificationManagerCompat.from(this@SplashActivity)
                val isNotificationEnabled = notificationManagerCompat.areNotificationsEnabled()
                val firebaseToken = AppSettings.UserSession.firebaseToken
                DeviceRegistration.register(isNotificationEnabled, firebaseToken)
            }
        }
    }

    private fun openMainWithDeepLink(deepLink: String) {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("deep_link", deepLink)
        // CLEAR_TASK together with NEW_TASK empties the current task, so MainActivity becomes its
        // root and the splash is gone without calling finish.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun openWebAppAndFinish() {
        startActivity(Intent(this, WebAppActivity::class.java))
        Tool.finishActivity(this)
    }


    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun selectLanguage() {
        Logger.d(tag, "manuel dil seçimi fonksiyonuna girildi.")
        // showLanguage is only switched on here, never off.
        if (SettingsStore.languageList.size > 1) {
            SettingsStore.showLanguage = true
        }

        var different = true

        // different ends up false when any list id matches the stored language, ignoring case;
        // return@forEach only leaves the current lambda call, but the result is the same whichever
        // match is seen.
        SettingsStore.languageList.forEach { languageItem ->
            if (languageItem.id.lowercase(Locale.getDefault()) == AppSettings.UserSession.language.lowercase(Locale.getDefault())) {
                different = false
                return@forEach
            }
        }

        // Example: stored "TR", list ids ["tr", "en"], not the first launch: no dialog, the stored
        // locale is applied and the flow moves on. A stored language missing from the list brings
        // the dialog back even on later launches.
        if (!AppSettings.UserSession.first_time && !different) {
            Logger.d(tag, "dil daha önceden seçilmiş. dil : ${AppSettings.UserSession.language}")
            setLanguage(AppSettings.UserSession.language)
            navigator.openNextStepAfterLanguage()
        } else {

            if (SettingsStore.languageList.size > 1) {
                //Show language dialog
                if (isActivityRunning()) {
                    val dialog = AlertDialog.Builder(this, R.style.LTRAlert).apply {
                        setTitle(getString(R.string.select_language).withTypeFace(AppTypefaces.getSemiBold()))
                        var languageList = arrayListOf<CharSequence>()
                        for (i in 0 until SettingsStore.languageList.size) {
                            languageList.add(
                                SettingsStore.languageList[i].name.withTypeFace(
                                    AppTypefaces.getMedium()
                                )
                            )
                        }
                        // Item positions match SettingsStore.languageList indices because
                        // languageList was built in that order.
                        setItems(languageList.toTypedArray()) { dialogInterface, position ->
                            AppSettings.UserSession.languageId = SettingsStore.languageList[position].id
                            setLanguage(AppSettings.UserSession.language)
                            Logger.d(tag, "Manuel dil seçildi Language id= " + AppSettings.UserSession.language)
                            Analytics.logLanguageEvent(
                                Analytics.LanguageEvent(
                                    AppSettings.UserSession.language,
                                    "uygulama_acilisi",
                                    "İlk Seçim -> " + AppSettings.UserSession.language.uppercase(Locale.getDefault())
                                )
                            )
                            navigator.openNextStepAfterLanguage()
                        }
                        // The dialog can't be dismissed without a pick, so the flow never stalls
                        // here with no language.
                        setCancelable(false)
                    }
                    dialog.show()
                }
            } else if (SettingsStore.languageList.size == 1) {
                AppSettings.UserSession.languageId = SettingsStore.languageList[0].id
                setLanguage(AppSettings.UserSession.language)
                Logger.d(tag, "Language id= " + AppSettings.UserSession.language)
                Analytics.logLanguageEvent(
                    Analytics.LanguageEvent(
                        AppSettings.UserSession.language,
                        "uygulama_acilisi",
                        "İlk Seçim -> ${AppSettings.UserSession.language.uppercase(Locale.getDefault())}"
                    )
                )
                navigator.openNextStepAfterLanguage()
            } else {
                Logger.d(tag, "Language seçimi atlandı")
                // With an empty list the stored language is kept.
                setLanguage(AppSettings.UserSession.language)
                navigator.openNextStepAfterLanguage()
            }

        }

    }

    override fun setLanguage(languageCode: String) {
        LocaleHelper.setLocale(this, languageCode)
    }

    override fun attachBaseContext(newBase: Context?) {
        newBase?.let {
            // Wraps the base context with the stored language before any resources are loaded; a
            // null context goes straight to super.
            super.attachBaseContext(LocaleHelper.onAttach(it, AppSettings.UserSession.language))
        } ?: super.attachBaseContext(newBase)
    }

    override fun onTokenReceived() {
        navigator.openNextStepAfterToken()
        Logger.d(tag, "token alındı")
    }

    override fun onTokenFailed(message: String) {
        Logger.d(tag, "token alınamadı -> $message")
        if (isActivityRunning()) {
            // Passes a retry action that re-runs presenter.start(), one that finishes the
            // activity, and an empty third one.
            Toolkt.tryAgainRequest(
                this,
                { presenter.start() },
                { Tool.finishActivity(this) },
                {})
        }

    }

    override fun selectCountryManually() {
        Logger.d(tag, "manuel ülke seçimi fonksiyonuna girildi")
        //Skip the selection if a country was already chosen before
        if (!AppSettings.UserSession.first_time && AppSettings.UserSession.country_code.isNotEmpty()) {
            Logger.d(tag, "selectCountryManuel önceden seçilmiş, atlanacak.")
            navigator.openNextStepAfterCountry()
        } else {

            // The request runs on the io scheduler and results arrive on the main thread, which
            // LiveData's value setter and the dialog both require.
            disposables.add(ApiClient.getService().getCountries(AppSettings.UserSession.language).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe({
                this.countries = it?.countries
                // A null response becomes an empty list, so the observer never receives null.
                countriesLiveData.value = it?.countries ?: arrayListOf()

                // A null or empty list takes this branch: there is nothing to choose from.
                if (countries !is List<CountryModel> || (countries as List<CountryModel>).isEmpty()) {
                    Logger.d(tag, "country listesi boş geldi ciddi bir problem var.")
                    navigator.openNextStepAfterCountry()
                } else {
                    if (isActivityRunning()) {
                        val dialog = AlertDialog.Builder(this).apply {
                            val view = RecyclerView(this@SplashActivity)
                            view.setHasFixedSize(true)
                            view.adapter = this@SplashActivity.countryAdapter
                            view.layoutManager = LinearLayoutManager(this@SplashActivity)

                            setView(view)

                            // Tool.isHMS picks which of two title strings is shown.
                            if (Tool.isHMS(this@SplashActivity)) {
                                this.setTitle(
                                    getString(R.string.select_delivery_country_with_region).withTypeFace(
                                        AppTypefaces.getSemiBold()
                                    )
                                )
                            } else {
                                this.setTitle(getString(R.string.select_delivery_country).withTypeFace(AppTypefaces.getSemiBold()))
                            }

                            // Puts "TR" at key 0 and shifts the other countries one key up
                            val observer = Observer<List<CountryModel>> { countries ->
                                var i = 0
                                for (country in countries) {

                                    if ("TR".equals(countries[i++]?.code, false)) {
                                        countryMap[0] = countries[i - 1]
                                        defaultCountryIndex = i - 1
                                    } else
                                        countryMap[i] = countries[i - 1]

                                }
                                // The range is inclusive because keys reach countries.size.
                                // Example: raw [DE, TR, FR] gives DE→1, TR→0 (defaultCountryIndex
                                // 1) and FR→3. Keys 0..3 are read, the empty key 2 is skipped, and
                                // countryList becomes [TR, DE, FR].
                                for (i in 0..countryMap.size) {
                                    countryMap[i]?.let { countryItem ->
                                        countryList.add(countryItem)
                                    }
                                }
                            }

                            // countriesLiveData already holds the list, so the new observer
                            // receives it as soon as the activity is started, which fills
                            // countryList.
                            countriesLiveData.observe(this@SplashActivity, observer)
                        }
                        // Kept in a field so onCountrySelected can dismiss it.
                        countryDialog = dialog.create()
                        countryDialog?.setCancelable(false)

                        countryDialog?.show()
                    } else {
                        Logger.d(tag, "activityRunning false")
                        navigator.openNextStepAfterCountry()
                    }

                }

            }, {
                // Any request error moves on without storing a country.
                Logger.d(tag, "manuelSelectCountry failed: ${it.localizedMessage}")
                navigator.openNextStepAfterCountry()
            }))
        }

    }

    /**
     * position is the index in countryList. Example with raw [DE, TR, FR] and defaultCountryIndex
     * 1: 0→raw 1 (TR), 1→raw 0 (DE), 2→raw 2 (FR). Without TR the index stays 0 and every position
     * maps to the same raw index.
     */
    override fun onCountrySelected(code: String, position: Int) {
        val selectedCountry: CountryModel = if (position - 1 == -1) {
            countries?.get(defaultCountryIndex) ?: CountryModel()
        } else {
            if (position > defaultCountryIndex) {
                countries?.get(position) ?: CountryModel()
            } else {
                countries?.get(position - 1) ?: CountryModel()
            }
        }

        // The stored code and name come from selectedCountry, not from the entry this let
        // receives; a null code or title is stored as "".
        countries?.get(position)?.let {
            Logger.d(tag, "Seçilen ülke isim: ${it.title}, code: $code")
            AppSettings.UserSession.country_code = selectedCountry.code ?: ""
            AppSettings.UserSession.country_name = selectedCountry.title ?: ""
        }
        countryDialog?.dismiss()
        navigator.openNextStepAfterCountry()
    }

    override fun showConnectionWarning() {
        if (activityRunning) {
            ConfirmDialog(this).apply {
                setOnButtonClickListener(object : ConfirmDialog.ButtonClickListener {
                    override fun onButtonClick() {
                        // The base retryConnection finishes the activity; subclasses can do
                        // something else.
                        retryConnection()
                    }
                })
                setTitle(getString(R.string.warning))
                setMessage(getString(R.string.check_connection))
                setCancelable(false)
            }.show()
        }
    }

    override fun openApplication() {
        // Deep-link sources are tried in a fixed order: the deferred Facebook link, then the
        // stored notification link, then intent extras, and finally login or main. Each stored
        // link is cleared so it opens only once.
        AppSettings.UserSession.launch_flag = false
        //Facebook deferred açılışı yap
        if (AppSettings.UserSession.facebookDeferredLink.isNotBlank()) {
            Logger.d(tag, "Facebook deferred açılışı yapılacak : ${AppSettings.UserSession.facebookDeferredLink}")
            openMainWithDeepLink(AppSettings.UserSession.facebookDeferredLink)
            AppSettings.UserSession.facebookDeferredLink = ""
        }
        //Bildirim üzerinden gelen linki aç
        else if (AppSettings.UserSession.notificationDeeplink.isNotBlank()) {
            Logger.e(tag, "Bildirimden gelen deeplink açılacak${AppSettings.UserSession.notificationDeeplink}")
            val deepLink = AppSettings.UserSession.notificationDeeplink
            AppSettings.UserSession.notificationDeeplink = ""
            openMainWithDeepLink(deepLink)
        }
        else {
            //Check if it opens from notification
            if (intent.extras != null) {
                var url: String?
                var previousPage: String?
                var notificationTitle = ""
                var notificationBody = ""

                val extra = intent.extras

                // A missing key gives "", while a key holding null gives null; the later
                // isNotBlank check treats both the same.
                url = if (extra != null && extra.containsKey("url")) {
                    extra.getString("url")
                } else {
                    ""
                }

                previousPage = if (extra != null && extra.containsKey("previous_page")) {
                    extra.getString("previous_page")
                } else {
                    ""
                }

                notificationTitle = extra?.getString("notification_title") ?: ""
                notificationBody = extra?.getString("notification_body") ?: ""
                Logger.d(tag,"open application içerisinde")
                extra?.let {
                    // Bundle.getLong returns 0 when the key is missing, so the lookup then uses id
                    // 0; the observer marks any notification it finds as read.
                    val id = it.getLong("notification_id")

                    viewModel.loadNotification(id.toInt())?.observe(this, Observer<NotificationEntity?> { notification ->
                        notification?.setRead(true)
                        notification?.let {
                            viewModel.markAsRead(it)
                        }

                    })
                }


                // With no title or body but a serializable "message", the bridge handles the
                // opening and nothing else is started here.
                if (notificationTitle.isEmpty() && notificationBody.isEmpty() && extra?.getSerializable("message") != null) {
                    FlavorCommunicationBridgeWithProject.handleAppOpeningForExternalNotificationService(extra)
                } else {

                    /** Kullanıcı bildirime tıkladıysa url'ye git. */
                    if (url?.isNotBlank() == true) {
                        // The notification fields and previous_page are forwarded to MainActivity
                        // together with the url.
                        val i = Intent(this, MainActivity::class.java)
                        i.putExtra("deep_link", url)
                        i.putExtra("previous_page", previousPage)
                        i.putExtra("notification_title", notificationTitle)
                        i.putExtra("notification_body", notificationBody)

                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                        startActivity(i)

                    } else {
                        /** Kullanıcı giriş yapmadıysa login ekranına yolla, yapmdaysa main ekranına yolla.*/
                        openLoginOrMain()

                    }
                }

            } else {
                openLoginOrMain()
            }
        }
    }

    /**
     * The base version only finishes the activity.
     */
    open fun retryConnection() {
        Tool.finishActivity(this)
    }

    protected fun isActivityRunning() = activityRunning

    override fun onStart() {
        super.onStart()
        // Set in onStart and cleared in onStop, so it is true while the activity is visible, also
        // when a dialog or the notification shade pauses it.
        activityRunning = true
    }

    override fun onStop() {
        super.onStop()
        activityRunning = false
    }

    open fun openLoginOrMain() {
        if (SettingsStore.forceLogin && !AppSettings.UserSession.isLoggedIn()) {
            // A login is required only when SettingsStore.forceLogin is set and the user is not
            // logged in; MainActivity's class name is passed along as "class_name".
            val i = intentFor<LoginActivity>("class_name" to MainActivity::class.java.name)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(i)
        } else {
            val i = intentFor<MainActivity>()
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(i)
            // The slide transition is applied only on the main-screen path.
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    override fun selectCurrency() {
        // Follows the same steps as the language choice, but the items show currency ids (held in
        // a list named languageList) and every path ends in openApplication. While the activity is
        // not visible, no dialog appears and openApplication is not called.
        if (SettingsStore.currencyList.size > 1) {
            if (isActivityRunning()) {
                val dialog = AlertDialog.Builder(this).apply {
                    setTitle(getString(R.string.select_currency).withTypeFace(AppTypefaces.getSemiBold()))
                    var languageList = arrayListOf<CharSequence>()
                    for (i in 0 until SettingsStore.currencyList.size) {
                        languageList.add(SettingsStore.currencyList[i].id.withTypeFace(AppTypefaces.getMedium()))
                    }
                    setItems(languageList.toTypedArray()) { dialogInterface, position ->
                        AppSettings.UserSession.currencyId = SettingsStore.currencyList[position].id
                        Logger.d(tag, "manuel para birimi seçildi currency id= " + AppSettings.UserSession.currencyId)
                        Analytics.logCurrencyEvent(
                            Analytics.CurrencyEvent(
                                AppSettings.UserSession.currencyId,
                                "uygulama_acilisi",
                                "İlk Seçim -> ${AppSettings.UserSession.currencyId.uppercase(Locale.getDefault())}"
                            )
                        )
                        openApplication()
                    }
                    // The dialog can't be dismissed, so a currency is always picked before the app
                    // opens.
                    setCancelable(false)
                }
                dialog.show()
            }
        } else if (SettingsStore.currencyList.size == 1) {
            AppSettings.UserSession.currencyId = SettingsStore.currencyList[0].id
            Logger.d(tag, "currency id= " + AppSettings.UserSession.currencyId)
            Analytics.logCurrencyEvent(
                Analytics.CurrencyEvent(
                    AppSettings.UserSession.currencyId,
                    "uygulama_acilisi",
                    "İlk Seçim -> ${AppSettings.UserSession.currencyId.uppercase(Locale.getDefault())}"
                )
            )
            openApplication()
        } else {
            Logger.d(tag, "currency id= Seçilmedi")
            openApplication()
        }

    }
}
