/*
 * Tests the account tab of MainActivity: the signed-out and signed-in menus, the screen each row
 * opens, notifications, recently viewed products, stock alarms, the country, language and currency
 * pickers, and logout. setUp only starts the server, so tests that need a session call signIn
 * themselves, before openTab. Local rows such as notifications and local_products are written
 * straight into the database before the tab opens, so the tab's first load reads them. Controllers
 * built through openMain, openedScreen or directly go into opened for tearDown.
 */
package com.velvania.shopper.app_modules.profile

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvania.aniyuzuk.R
import com.velvania.shopper.ApiConfig
import com.velvania.shopper.AppSettings
import com.velvania.shopper.MainActivity
import com.velvania.shopper.SettingsStore
import com.velvania.shopper.StartSupport.pick
import com.velvania.shopper.StartSupport.waitForDialog
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.app_modules.app_opening.SplashActivity
import com.velvania.shopper.app_modules.login_logout.LoginActivity
import com.velvania.shopper.app_modules.profile.AccountTestSupport.accountTab
import com.velvania.shopper.app_modules.profile.AccountTestSupport.findText
import com.velvania.shopper.app_modules.profile.AccountTestSupport.idleUntil
import com.velvania.shopper.app_modules.profile.AccountTestSupport.rowTexts
import com.velvania.shopper.app_modules.profile.AccountTestSupport.signIn
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.events.CartCountChangedEvent
import com.velvania.shopper.events.ProfileUpdatedEvent
import com.velvania.shopper.events.RxBus
import com.velvania.shopper.network.service.ApiClient
import com.velvania.shopper.ui.base.MainViewModel
import com.velvania.shopper.util.TinyDB
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

/** The my-account tab in MainActivity, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {

    /**
     * Reassigned by every openTab call; openedScreen and the view-model lookups use the most
     * recent MainActivity.
     */
    private lateinit var activity: MainActivity
    private val opened = ArrayList<ActivityController<*>>()

    @Before
    fun setUp() {
        AccountTestSupport.startBackend()
    }

    @After
    fun tearDown() = opened.forEach { runCatching { it.pause().stop().destroy() } }

    /**
     * Each call builds a new MainActivity. Tests that call it twice go on working with the second
     * one.
     */
    private fun openTab(): View {
        activity = AccountTestSupport.openMain(opened)
        val tab = accountTab(activity)
        // The menu fills asynchronously, so this waits until at least one row is laid out.
        idleUntil { menu(tab).isNotEmpty() }
        return tab
    }

    /**
     * Reads the trimmed titles of the rows currently laid out in this view's recycler_view.
     */
    private fun menu(tab: View) = rowTexts(tab.findViewById<RecyclerView>(R.id.recycler_view)!!, R.id.title)

    private fun clickRow(tab: View, title: String) = AccountTestSupport.clickRow(tab.findViewById(R.id.recycler_view)!!, title)

    private fun openedScreen(): View = AccountTestSupport.openedScreen(activity, opened)

    private fun openedTitle() = openedScreen().findViewById<TextView>(R.id.title)!!.text.toString()

    /**
     * Taps the row, then returns the list inside whatever screen that tap opened.
     */
    private fun openedList(tab: View, row: String): RecyclerView {
        clickRow(tab, row)
        return openedScreen().findViewById(R.id.recycler_view)!!
    }

    /**
     * Counts only VISIBLE; INVISIBLE and GONE both read as false.
     */
    private fun visible(tab: View, id: Int) = tab.findViewById<View>(id)!!.visibility == View.VISIBLE

    @Test
    fun signedOutWelcomesThenLoginShowsNameAndMenu() {
        val tab = openTab()
        assertTrue(visible(tab, R.id.welcome_container))
        assertFalse(visible(tab, R.id.account_container))
        // Signed out, the menu has just these four rows.
        assertEquals(listOf("Mağazalarımız", "Bildirimler", "Bize Ulaşın", "Uygulama Hakkında"), menu(tab))

        tab.findViewById<View>(R.id.login_button)!!.performClick()
        // Builds LoginActivity from the intent the login button started, so it runs with exactly
        // that intent.
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(activity).nextStartedActivity).also { opened.add(it) }.setup().get()
        login.findViewById<TextView>(R.id.email_edit_text)!!.text = "deniz@velvania.test"
        login.findViewById<TextView>(R.id.password_edit_text)!!.text = "Velvania123"
        login.findViewById<View>(R.id.login_button)!!.performClick()

        // The same tab view is checked again without reopening, so the tab must update itself
        // after login.
        idleUntil { visible(tab, R.id.account_container) }
        assertFalse(visible(tab, R.id.welcome_container))
        assertEquals("Deniz Yılmaz", tab.findViewById<TextView>(R.id.user_name_text_view)!!.text)
        // substringBefore(" (") drops a count suffix; for example, "Bildirimler (1)" compares as
        // "Bildirimler".
        assertEquals(listOf("Siparişlerim", "Son Gezilen Ürünler", "Mağazalarımız", "Bildirimler", "Fiyat Alarmlarım",
            "Stok Alarmlarım", "Hediye Çeklerim", "Bize Ulaşın", "Uygulama Hakkında", "Çıkış Yap"), menu(tab).map { it.substringBefore(" (") })
    }

    @Test
    fun aClosedAccountTabNoLongerFollowsProfileChanges() {
        signIn()
        val name = openTab().findViewById<TextView>(R.id.user_name_text_view)!!
        // opened holds only this test's MainActivity at this point, so this destroys the tab that
        // owns the name view.
        opened.first().pause().stop().destroy()
        AppSettings.instance.userName = "Ayşe Kaya"
        RxBus.publish(ProfileUpdatedEvent())
        idleUntil { true }
        // The name keeps the signed-in name, not the newly published one, so the destroyed tab did
        // not react to the event.
        assertEquals("Deniz Yılmaz", name.text)
    }

    @Test
    fun menuRowsAndHeaderOpenTheirScreens() {
        signIn()
        // An unread row (read = 0) makes the notifications row show a count of 1 and its orange
        // dot.
        AppDataBase.getInstance(VelvaniaApplication.getContext()).openHelper.writableDatabase
            .execSQL("INSERT INTO notifications (id, title, body, url, read) VALUES (?, ?, ?, ?, ?)", arrayOf(1, "Kargoda", "", "", 0))
        val tab = openTab()
        // Index 3, because the signed-in menu starts with orders, recently viewed products and
        // stores.
        assertEquals("Bildirimler (1)", menu(tab)[3])
        assertTrue(tab.findViewById<RecyclerView>(R.id.recycler_view)!!.getChildAt(3).findViewById<View>(R.id.mini_orange)!!.isShown)

        // linkedMapOf keeps insertion order, so rows are tapped top to bottom. The contact row
        // opens a screen with a different title, hence the separate value.
        val screens = linkedMapOf(
            "Siparişlerim" to "Siparişlerim", "Son Gezilen Ürünler" to "Son Gezilen Ürünler",
            "Mağazalarımız" to "Mağazalarımız", "Bildirimler (1)" to "Bildirimler", "Fiyat Alarmlarım" to "Fiyat Alarmlarım",
            "Stok Alarmlarım" to "Stok Alarmlarım", "Hediye Çeklerim" to "Hediye Çeklerim", "Bize Ulaşın" to "Ulaşım Bilgileri",
            "Uygulama Hakkında" to "Uygulama Hakkında")
        screens.forEach { (row, title) ->
            clickRow(tab, row)
            // The row is the failure message, so a failed check names the row it came from.
            assertEquals(row, title, openedTitle())
        }

        // Tapping the header opens the account settings fragment.
        tab.findViewById<View>(R.id.account_container)!!.performClick()
        idleUntil { activity.supportFragmentManager.fragments.last() is ProfileFragment }
    }

    @Test
    fun lastViewedProductsShowTheOpenedOnesNewestFirstAndOpenTheDetail() {
        signIn()
        val db = AppDataBase.getInstance(VelvaniaApplication.getContext()).openHelper.writableDatabase
        // Products "1" and "3" are inserted in that order; the list is expected to show product 3
        // first.
        listOf("1", "3").forEach { db.execSQL("INSERT INTO local_products (id) VALUES (?)", arrayOf(it)) }
        val list = openedList(openTab(), "Son Gezilen Ürünler")
        idleUntil { rowTexts(list, R.id.title) == listOf("Basic Tişört", "Kırmızı Defter A5") }

        list.getChildAt(0).performClick()
        // Tapping the top row starts the detail of product 3.
        assertEquals("3", shadowOf(activity).nextStartedActivity.getStringExtra("product_id"))
    }

    @Test
    fun stockAlarmsListTheCustomersAlarmsWithTheirVariant() {
        signIn()
        val params = ApiConfig.HeaderMapFactory.createParams()
        params["product_id"] = "3"
        params["sub_product_id"] = "3012"
        // The alarm is added through the API before the tab opens, so the alarm list loads it.
        ApiClient.getService().addStockAlarm(params).execute()
        val list = openedList(openTab(), "Stok Alarmlarım")
        idleUntil { rowTexts(list, R.id.title) == listOf("Basic Tişört") }
        // The alarm's sub product shows as its variant name.
        assertEquals(listOf("Kırmızı / M"), rowTexts(list, R.id.variant_name))
    }

    @Test
    fun notificationsShowNewestFirstAndATapMarksItReadAndOpensItsLink() {
        val db = AppDataBase.getInstance(VelvaniaApplication.getContext()).openHelper.writableDatabase
        val insert = "INSERT INTO notifications (id, title, body, url, read) VALUES (?, ?, ?, ?, ?)"
        db.execSQL(insert, arrayOf(1, "Kampanya", "Defterlerde indirim.", "", 1))
        // Row 2 is unread and links to product 3 under the base URL; row 1 is already read and has
        // no link.
        db.execSQL(insert, arrayOf(2, "Kargoda", "Siparişiniz yolda.", ApiConfig.baseUrl + "urun/3", 0))
        val list = openedList(openTab(), "Bildirimler (1)")
        // Body order shows id 2 above id 1.
        idleUntil { rowTexts(list, R.id.body) == listOf("Siparişiniz yolda.", "Defterlerde indirim.") }
        val unread = { (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.mini_orange)!!.isShown } }
        // Only the unread row shows the orange dot.
        assertEquals(listOf(true, false), unread())

        list.getChildAt(0).performClick()
        // Waits for three effects of the tap at once: a started activity, a reloaded list, and
        // both rows now read.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null && rowTexts(list, R.id.title).isNotEmpty() && unread() == listOf(false, false) }
        // The link ending in urun/3 becomes product_id "3".
        assertEquals("3", shadowOf(activity).nextStartedActivity.getStringExtra("product_id"))
    }

    @Test
    fun accountSettingsOpenPersonalInformationAndPasswordAndGoBack() {
        signIn()
        openTab().findViewById<View>(R.id.account_container)!!.performClick()
        idleUntil { activity.supportFragmentManager.fragments.last() is ProfileFragment }
        val settings = activity.supportFragmentManager.fragments.last().requireView()
        // The settings screen lists only these two rows.
        assertEquals(listOf("Kişisel Bilgilerim", "Şifre Değiştir"), menu(settings))

        clickRow(settings, "Kişisel Bilgilerim")
        assertEquals("Kişisel Bilgilerim", openedTitle())
        clickRow(settings, "Şifre Değiştir")
        assertEquals("Şifre Değiştir", openedTitle())

        // The back stack is popped twice, once per row tapped, before the settings screen's button
        // is pressed.
        activity.supportFragmentManager.popBackStackImmediate()
        activity.supportFragmentManager.popBackStackImmediate()
        settings.findViewById<View>(R.id.material_button)!!.performClick()
        // The button closes every ProfileFragment.
        idleUntil { activity.supportFragmentManager.fragments.none { it is ProfileFragment } }
    }

    @Test
    fun countryPickerAppliesTheCountryDefaults() {
        // Stores a default language and currency for country DE before the picker is opened.
        TinyDB(VelvaniaApplication.getContext()).putListObject("country_defaults", arrayListOf(AppSettings.CountryDefault("DE", "de", "EUR")))
        val db = AppDataBase.getInstance(VelvaniaApplication.getContext()).openHelper.writableDatabase
        // This product row is here to show that a country change clears local_products.
        db.execSQL("INSERT INTO local_products (id) VALUES (?)", arrayOf("1"))
        val tab = openTab()
        val main = ViewModelProvider(activity)[MainViewModel::class.java]
        // The progress icon hides once the country data has loaded; the picker is tapped only
        // after that.
        idleUntil { !visible(tab, R.id.pb_country_icon) }

        tab.findViewById<View>(R.id.ll_country)!!.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The picker's list is the first child of the dialog's custom view.
        val rows = ((dialog.window!!.decorView as ViewGroup).findViewById<View>(android.R.id.custom)!! as ViewGroup).getChildAt(0) as RecyclerView
        assertEquals(listOf("Türkiye", "Almanya", "Amerika Birleşik Devletleri"), rowTexts(rows, R.id.title).take(3))
        // Row 1 is Almanya, the second of the three checked titles.
        rows.getChildAt(1).performClick()
        idleUntil { !dialog.isShowing }

        assertEquals("DE", AppSettings.instance.countryCode)
        assertEquals("Almanya", AppSettings.instance.countryName)
        assertEquals("de", AppSettings.instance.language)
        assertEquals("EUR", AppSettings.instance.currency)
        // Clearing happens asynchronously, so the count is polled rather than read once.
        idleUntil { db.query("SELECT * FROM local_products").use { it.count } == 0 }
        // The activity's MainViewModel publishes the new country code.
        assertEquals("DE", main.countryChanged().value)
    }

    @Test
    fun languageAndCurrencyPickersStoreTheChoice() {
        // A first launch on an English device: the splash applies the picked Turkish first.
        AppSettings.UserSession.language = "en"
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(VelvaniaApplication.getContext(), SplashActivity::class.java)
        opened.add(Robolectric.buildActivity(SplashActivity::class.java, launcher).setup())
        // Picks Turkish in the splash's language dialog, looked up by id rather than by position.
        pick(waitForDialog(R.string.select_language), SettingsStore.languageList.indexOfFirst { it.id == "tr" })
        openTab().findViewById<View>(R.id.language_button)!!.performClick()
        // The view model belongs to the MainActivity that openTab just built.
        var main = ViewModelProvider(activity)[MainViewModel::class.java]
        // Picks English by its position in the stored language list.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(SettingsStore.languageList.indexOfFirst { it.id == "en" })
        idleUntil { main.languageChanged().value == "en" }
        assertEquals("en", AppSettings.instance.language)
        assertEquals("en", Locale.getDefault().language)
        // MainActivity redrew itself in English: its tabs and the account tab's rows.
        val redrawn = opened.last().get() as MainActivity
        val tabs = redrawn.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.menu
        // The bottom tabs now carry English titles.
        assertEquals(listOf("Search", "My Favourites", "My Basket", "My Account"), (0 until tabs.size()).map { tabs.getItem(it).title.toString() })
        val rows = menu(accountTab(redrawn))
        assertEquals(listOf("Our Stores", "Notifications", "Contact Us", "About the App"), rows)

        // A new MainActivity is built here, so the view model below must be fetched again; the old
        // one belongs to the earlier activity.
        openTab().findViewById<View>(R.id.currency_button)!!.performClick()
        main = ViewModelProvider(activity)[MainViewModel::class.java]
        // Item 1 of the currency dialog is expected to be USD.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        idleUntil { main.currencyChanged().value == "USD" }
        assertEquals("USD", AppSettings.instance.currency)
    }

    @Test
    fun logoutEndsTheSessionAndClearsTheCustomer() {
        signIn()
        // Set to true so the test can see logout reset it.
        AppSettings.instance.isFacebookLogin = true
        val memberToken = AppSettings.UserSession.token
        val cartCounts = ArrayList<Double>()
        // Subscribed before the tab opens, so every cart count published during logout is
        // recorded.
        RxBus.listen(CartCountChangedEvent::class.java).subscribe { cartCounts.add(it.data.count) }
        val tab = openTab()

        clickRow(tab, "Çıkış Yap")
        idleUntil { visible(tab, R.id.welcome_container) }
        assertFalse(AppSettings.instance.isLoggedIn)
        assertEquals("", AppSettings.instance.userName)
        assertEquals(false, AppSettings.instance.isFacebookLogin)
        // Logout leaves a different token in the session, not the signed-in one.
        assertNotEquals(memberToken, AppSettings.UserSession.token)
        // Exactly one cart count event, with count 0, is published.
        assertEquals(listOf(0.0), cartCounts)
        assertFalse("Çıkış Yap" in menu(tab))
    }

    @Test
    fun logoutFailingOffersTryAgainAndKeepsTheSession() {
        signIn()
        val tab = openTab()
        // Nothing listens on port 1 of loopback, so the logout request fails. It is set after
        // openTab, so the tab itself loads normally.
        com.velvania.shopper.ApiConfig.baseUrl = "http://127.0.0.1:1/"

        clickRow(tab, "Çıkış Yap")
        // Waits until the error dialog is shown.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(findText(dialog.window!!.decorView, "Çıkış yapılamadı, lütfen tekrar deneyin.") != null)
        assertTrue(findText(dialog.window!!.decorView, "Tekrar Dene") != null)
        assertTrue(AppSettings.instance.isLoggedIn)
        // After the failure the signed-in view stays visible and the session stays open.
        assertTrue(visible(tab, R.id.account_container))
    }
}
