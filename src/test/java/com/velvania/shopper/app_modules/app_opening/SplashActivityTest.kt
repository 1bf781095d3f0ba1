/*
 * Launches SplashActivity under Robolectric against the backend from startBackend and checks the
 * opening flow: the language, delivery country and currency dialogs, the choices stored in
 * AppSettings.UserSession, and which activity is started next. Before launch, tests edit the seed
 * JSON kept from setUp to shape what the backend serves: a single choice, an empty or missing
 * country list, forced login or web app mode. Some tests point ApiConfig.baseUrl at an unreachable
 * local port to make requests fail. Started activities are only read from Robolectric's queue
 * unless a test builds them itself, and then only with the intent the splash produced.
 */
package com.velvania.shopper.app_modules.app_opening

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.velvania.aniyuzuk.R
import com.velvania.shopper.ApiConfig
import com.velvania.shopper.AppSettings
import com.velvania.shopper.MainActivity
import com.velvania.shopper.SettingsStore
import com.velvania.shopper.StartSupport.nextStarted
import com.velvania.shopper.StartSupport.openDialog
import com.velvania.shopper.StartSupport.pick
import com.velvania.shopper.StartSupport.startBackend
import com.velvania.shopper.StartSupport.texts
import com.velvania.shopper.StartSupport.waitForDialog
import com.velvania.shopper.StartSupport.waitForStarted
import com.velvania.shopper.StartSupport.waitUntil
import com.velvania.shopper.app_modules.login_logout.LoginActivity
import com.velvania.shopper.custom_views.ConfirmDialog
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.db.entity.NotificationEntity
import com.velvania.shopper.push.PushMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    /**
     * Used to build intents, read strings and reach system services.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The backend's live seed data. Edits made before launch change what the next requests return.
     */
    private lateinit var seed: JsonObject

    @Before
    fun setUp() {
        seed = startBackend()
    }

    /**
     * setClass points any intent at SplashActivity, including the bare notification intents that
     * have no component. setup runs create, start and resume.
     */
    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)) =
        Robolectric.buildActivity(SplashActivity::class.java, intent.setClass(app, SplashActivity::class.java)).setup().get()

    /** A store with one language and one currency that doesn't ask for a country: nothing to choose. */
    private fun noChoices() {
        // Keeps only languages[1] and currencies[0], which later assertions show to be en and TL,
        // and turns the country question off.
        seed.add("languages", JsonArray().apply { add(seed.getAsJsonArray("languages")[1]) })
        seed.add("currencies", JsonArray().apply { add(seed.getAsJsonArray("currencies")[0]) })
        seed.getAsJsonObject("settings").addProperty("show_country", false)
    }

    /**
     * The country list is the only child of the dialog's custom frame. Its rows arrive after the
     * dialog shows, hence the wait for at least one child.
     */
    private fun countryList(): RecyclerView {
        val dialog = waitForDialog(R.string.select_delivery_country)
        val list = dialog.findViewById<FrameLayout>(androidx.appcompat.R.id.custom)!!.getChildAt(0) as RecyclerView
        waitUntil { list.childCount > 0 }
        return list
    }

    @Test
    fun firstLaunchChoosesLanguageCountryAndCurrencyThenOpensMain() {
        launch()
        val languages = waitForDialog(R.string.select_language)
        // By the time the first dialog shows, a token has already been stored.
        assertNotEquals("", AppSettings.UserSession.token)
        assertEquals(3, languages.listView.count)
        assertEquals("destek@velvania.test", SettingsStore.contactInformationList[1].value)
        // The index is looked up by id, so the order of languages in the seed does not matter.
        pick(languages, SettingsStore.languageList.indexOfFirst { it.id == "tr" })
        assertEquals("tr", AppSettings.UserSession.language)

        val countries = countryList()
        // After tr is picked, the country names come back in Turkish. Row 1, Almanya, is then
        // stored as DE.
        assertEquals(listOf("Türkiye", "Almanya", "Amerika Birleşik Devletleri"), texts(countries).take(3))
        countries.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("DE", AppSettings.UserSession.country_code)
        assertEquals("Almanya", AppSettings.UserSession.country_name)

        // Currency position 1 is stored as USD, and the splash then starts MainActivity.
        pick(waitForDialog(R.string.select_currency), 1)
        assertEquals("USD", AppSettings.UserSession.currencyId)
        assertEquals(MainActivity::class.java.name, waitForStarted().component!!.className)
    }

    @Test
    @Config(qualifiers = "tr")
    fun choosingEnglishShowsTheNextDialogAndMainInEnglish() {
        launch()
        pick(waitForDialog(R.string.select_language), SettingsStore.languageList.indexOfFirst { it.id == "en" })
        // The device starts in Turkish, and waitForDialog compares against the dialog's own
        // context. This explicit English title therefore proves the switch to English took effect.
        assertEquals("Select delivery country", waitForDialog(R.string.select_delivery_country).findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        countryList().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        pick(waitForDialog(R.string.select_currency), 0)
        val main = Robolectric.buildActivity(MainActivity::class.java, waitForStarted()).setup().get()
        // The main screen built from the started intent also shows English tab labels.
        assertEquals(listOf("Search", "My Favourites", "My Basket", "My Account"), texts(main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!))
    }

    @Test
    fun aSingleLanguageAndCurrencyArePickedAndAChosenLanguageAndCountryAreKept() {
        noChoices()
        launch()
        // With one language, one currency and no country question, MainActivity starts without any
        // dialog.
        waitForStarted()
        assertEquals("en", AppSettings.UserSession.language)
        assertEquals("TL", AppSettings.UserSession.currencyId)

        // Later launches with several languages reuse the stored language and country.
        startBackend()
        AppSettings.UserSession.country_code = "TR"
        launch()
        // The flow reaches the currency dialog, and the earlier en is still the language.
        waitForDialog(R.string.select_currency)
        assertEquals("en", AppSettings.UserSession.language)
    }

    @Test
    fun aSkippedCountryShowsNoOtherCountrysName() {
        // Enough countries that the list reuses its rows while it scrolls; K.K.T.C (CY) is one it skips.
        val countries = seed.getAsJsonArray("countries")
        // The fourth seed country is moved behind 40 added ones, so it becomes the last row. The
        // added ones have codes X0 to X39 and only a tr title.
        val skipped = countries.remove(3)
        repeat(40) { n -> countries.add(JsonObject().apply { addProperty("code", "X$n"); add("title", JsonObject().apply { addProperty("tr", "Ülke $n") }) }) }
        countries.add(skipped)
        launch()
        // Position 0 is the first language in the list, whatever it is.
        pick(waitForDialog(R.string.select_language), 0)
        val list = countryList()
        val last = list.adapter!!.itemCount - 1
        // Scrolls 50 pixels per round until the last position is bound, so by then rows have been
        // recycled from other countries.
        waitUntil { list.scrollBy(0, 50); list.findViewHolderForAdapterPosition(last) != null }
        // The skipped country's row must show an empty title, not a name left over from a reused
        // row.
        assertEquals("", list.findViewHolderForAdapterPosition(last)!!.itemView.findViewById<TextView>(R.id.title)!!.text.toString())
    }

    @Test
    fun aPauseWithoutStopStillShowsTheLanguageChoice() {
        // a system dialog over the splash pauses it while the start settings load
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(app, SplashActivity::class.java)).create().start().resume().pause().resume()
        // Pausing and resuming before the settings have loaded must still end in the language
        // dialog.
        waitForDialog(R.string.select_language)
    }

    @Test
    fun anEmptyMissingOrFailedCountryListMovesOnToTheCurrency() {
        // Three cases in turn: an empty array, a JSON null, and no countries key at all. Each must
        // go from the language dialog straight to the currency dialog.
        seed.add("countries", JsonArray())
        launch()
        pick(waitForDialog(R.string.select_language), 0)
        waitForDialog(R.string.select_currency)

        seed.add("countries", JsonNull.INSTANCE)
        // Set back to true before each relaunch, so the choices start again from the language
        // dialog.
        AppSettings.UserSession.first_time = true
        launch()
        pick(waitForDialog(R.string.select_language), 0)
        waitForDialog(R.string.select_currency)

        seed.remove("countries")
        AppSettings.UserSession.first_time = true
        launch()
        pick(waitForDialog(R.string.select_language), 0)
        waitForDialog(R.string.select_currency)
        // With no country ever chosen, country_code is left empty.
        assertEquals("", AppSettings.UserSession.country_code)
    }

    @Test
    fun forceLoginSignsInThenOpensMain() {
        noChoices()
        // Same single-choice seed as noChoices, but the backend now requires a login before the
        // main screen.
        seed.getAsJsonObject("settings").addProperty("force_login", true)
        launch()
        val intent = waitForStarted()
        // The splash starts the login screen with class_name naming MainActivity, the screen to
        // open after a successful login.
        assertEquals(MainActivity::class.java.name, intent.getStringExtra("class_name"))
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        login.findViewById<EditText>(R.id.email_edit_text)!!.setText("deniz@velvania.test")
        login.findViewById<EditText>(R.id.password_edit_text)!!.setText("Velvania123")
        login.findViewById<View>(R.id.login_button)!!.performClick()
        assertEquals(MainActivity::class.java.name, waitForStarted().component!!.className)
        // After the login, MainActivity is started and the seed customer's name is stored.
        assertEquals("Deniz Yılmaz", AppSettings.instance.userName)
    }

    @Test
    fun aNotificationOpensMainWithItsLinkAndIsMarkedRead() {
        noChoices()
        val dao = AppDataBase.getInstance(app).notificationDao()
        // The insert runs on a separate thread that is joined before launch, because Room rejects
        // database access on the main thread by default.
        Thread { dao.insert(NotificationEntity().apply { id = 7; title = "İndirim" }) }.apply { start(); join() }
        launch(Intent().putExtra("url", "https://shop/p/1").putExtra("notification_title", "İndirim").putExtra("notification_id", 7L))
        val main = waitForStarted()
        // The notification's url and title are passed on to MainActivity as extras.
        assertEquals("https://shop/p/1", main.getStringExtra("deep_link"))
        assertEquals("İndirim", main.getStringExtra("notification_title"))
        var read = false
        // The LiveData is observed until the stored row for id 7 reports isRead.
        dao.getById(7).observeForever { read = it.isRead }
        waitUntil { read }

        // One that is not on the device (Room answers null) opens its link as well.
        launch(Intent().putExtra("url", "https://shop/p/2").putExtra("notification_title", "Yeni").putExtra("notification_id", 8L))
        assertEquals("https://shop/p/2", waitForStarted().getStringExtra("deep_link"))
        // Keeps the looper running for one more second, so any work the splash starts for the
        // missing id 8 runs before the test ends.
        val end = System.currentTimeMillis() + 1000
        waitUntil { System.currentTimeMillis() > end }
    }

    /**
     * Waits for any platform AlertDialog, whatever its title.
     */
    private fun tryAgainDialog(): AlertDialog {
        waitUntil { openDialog() is AlertDialog }
        return openDialog() as AlertDialog
    }

    @Test
    fun aTokenFailureAsksToTryAgain() {
        // Unreachable, so the token request fails and the splash asks to try again.
        ApiConfig.baseUrl = "http://127.0.0.1:1/"
        val activity = launch()
        // The negative button gives up, and the splash finishes.
        tryAgainDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)

        val again = launch()
        val dialog = tryAgainDialog()
        // The backend is started only after the second failure. The positive button's retry then
        // succeeds and leads to the language dialog, and the activity stays open.
        startBackend()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        waitForDialog(R.string.select_language)
        assertFalse(again.isFinishing)
    }

    @Test
    fun webAppModeShowsTheSite() {
        seed.getAsJsonObject("settings").addProperty("web_app", true)
        // The site URL is made equal to the backend URL, so the WebView's last loaded URL can be
        // compared with it.
        ApiConfig.siteUrl = ApiConfig.baseUrl
        val activity = launch()
        val web = waitForStarted()
        assertEquals(WebAppActivity::class.java.name, web.component!!.className)
        // The splash finishes once it hands over to WebAppActivity.
        assertTrue(activity.isFinishing)
        val webApp = Robolectric.buildActivity(WebAppActivity::class.java, web).setup().get()
        // The WebView is taken as the first child of the content frame.
        val webView = webApp.findViewById<FrameLayout>(android.R.id.content)!!.getChildAt(0) as WebView
        assertEquals(ApiConfig.baseUrl, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun offlineShowsTheConnectionWarningWhoseButtonCloses() {
        ApiConfig.baseUrl = "http://127.0.0.1:1/"
        // No active network together with an unreachable backend makes the splash show its
        // connection warning instead of the try-again dialog.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val activity = launch()
        waitUntil { openDialog() is ConfirmDialog }
        val dialog = openDialog()!!
        assertTrue(texts(dialog.window!!.decorView).contains(app.getString(R.string.check_connection)))
        val ok = ArrayList<View>()
        // The button is found by its ok text, because ConfirmDialog's layout ids are not used
        // here.
        dialog.window!!.decorView.findViewsWithText(ok, app.getString(R.string.ok), View.FIND_VIEWS_WITH_TEXT)
        ok.first().performClick()
        assertTrue(activity.isFinishing)
        // Closing the warning finishes the splash and starts no other activity.
        assertNull(nextStarted())
    }

    @Test
    fun aNeededDeviceRegistrationReachesTheBackend() {
        noChoices()
        // A new push token is stored and marks the device as needing registration before launch.
        Robolectric.buildService(PushMessagingService::class.java).create().get().onNewToken("push-1")
        assertEquals("push-1", AppSettings.UserSession.firebaseToken)
        assertTrue(AppSettings.UserSession.isDeviceRegistrationNeeded)
        launch()
        // The wait ends when the launch has cleared the flag, which the test takes as the
        // registration having reached the backend.
        waitUntil { !AppSettings.UserSession.isDeviceRegistrationNeeded }
    }
}
