package com.velvania.shopper.app_modules.profile

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvania.aniyuzuk.R
import com.velvania.shopper.MainActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvania.backend.BackendServer
import com.velvania.shopper.ApiConfig
import com.velvania.shopper.AppSettings
import com.velvania.shopper.SettingsStore
import com.velvania.shopper.StartSupport
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.network.service.ApiClient
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What my account's and the orders' tests share: the backend stand-in, the seed customer, waiting. */
object AccountTestSupport {

    /** The backend stand-in, and what the splash keeps of its start settings in Turkish. */
    fun startBackend() {
        // Each test is a new app with new files: forget the database of the one before, and the address fields a splash
        // kept (SettingsStore keeps the first app's storage, and what it read of it).
        AppDataBase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        SettingsStore.addressFields = arrayListOf()
        SettingsStore::class.java.getDeclaredField("cachedAddressFields").apply { isAccessible = true }.set(null, null)
        (SettingsStore::class.java.getDeclaredField("loadedFlags").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // Starts the server and points every request at it.
        ApiConfig.baseUrl = BackendServer.start()
        AppSettings.UserSession.language = "tr"
        AppSettings.UserSession.currencyId = "TL"
        AppSettings.UserSession.country_code = "TR"
        // The same init call the splash makes, run synchronously; the !! stop the setup at once if
        // the answer carries no data.
        val data = ApiClient.getService().getInit(ApiConfig.HeaderMapFactory.createHeaderMap()).execute().body()!!.data!!
        SettingsStore.languageList = ArrayList(data.language_list!!)
        SettingsStore.currencyList = ArrayList(data.currency_list!!)
        SettingsStore.showLanguage = data.show_language
        SettingsStore.showCurrency = data.show_currency
        SettingsStore.showCountry = data.show_country
        SettingsStore.showBranchOffices = data.show_branch_offices
        SettingsStore.activeCouponList = data.is_active_coupon_list
        SettingsStore.appVariables = data.app_variables
        SettingsStore.contactInformationList = ArrayList(data.contact_information_list!!)
        SettingsStore.stockAlarmTag = data.stock_alarm_tag
        SettingsStore.priceAlarmTag = data.price_alarm_tag
    }

    /** Signs the seed customer in and keeps the session as LoginActivity does. */
    fun signIn() {
        val params = ApiConfig.HeaderMapFactory.createHeaderMap()
        params["email"] = "deniz@velvania.test"
        params["password"] = "Velvania123"
        // The first user in the answer becomes the session, with its token, id and name.
        val user = ApiClient.getService().login(params).execute().body()!!.data!![0]
        AppSettings.UserSession.token = user.token!!
        AppSettings.UserSession.userId = user.user_id!!
        AppSettings.instance.userName = user.name!!
    }

    /** Runs the main looper (and its clock) for 100 ms, then until the condition holds. */
    fun idleUntil(condition: () -> Boolean) {
        // The first 100 ms lets work posted by the last action start before the condition is
        // checked for the first time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        StartSupport.waitUntil(condition)
    }

    fun rowTexts(list: RecyclerView, id: Int): List<String> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Laid out after the looper ran, so that no later pass fits the rows to the small test screen.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 5000)
        // Texts are trimmed, so padding spaces in a row do not break the matches.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id)!!.text.toString().trim() }
    }

    /** The shown view with this text, found under root. */
    fun findText(root: View, text: String): View? {
        if (root is TextView && root.text.toString().trim() == text && root.isShown) return root
        // Searches depth first and returns the first match; hidden views are passed over.
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** MainActivity on its account tab; its controller goes into opened, to be closed after the test. */
    fun openMain(opened: MutableList<ActivityController<*>>): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).also { opened.add(it) }.setup().get().apply {
            // Selecting the tab adds the account fragment under the tag "tab_" followed by the
            // item id, which accountTab looks up.
            findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_account
        }

    fun accountTab(activity: MainActivity): View = activity.supportFragmentManager.findFragmentByTag("tab_${R.id.tab_account}")!!.requireView()

    /** Taps the list's row with this title, once the list shows it. */
    fun clickRow(list: RecyclerView, title: String) {
        // rowTexts lays the list out, so once this holds, the row to tap is one of its children.
        idleUntil { title in rowTexts(list, R.id.title) }
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.title)!!.text.trim() == title }.performClick()
        // Always true: this only runs the looper, so the tapped screen gets started or added.
        idleUntil { true }
    }

    /** The screen the last tap in activity opened: a started activity (its controller goes into opened), or the fragment on top. */
    @Suppress("UNCHECKED_CAST")
    fun openedScreen(activity: MainActivity, opened: MutableList<ActivityController<*>>): View = shadowOf(activity).nextStartedActivity?.let {
        // nextStartedActivity consumes the intent; the class comes from it, so any activity a row
        // opens can be built. With no intent, the top fragment is taken.
        Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<AppCompatActivity>, it).also { opened.add(it) }.setup().get().window.decorView
    } ?: activity.supportFragmentManager.fragments.last().requireView()
}
