package com.velvania.shopper.app_modules.profile

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvania.backend.BackendServer
import com.velvania.shopper.ApiConfig
import com.velvania.shopper.AppSettings
import com.velvania.shopper.SettingsStore
import com.velvania.shopper.StartSupport
import com.velvania.shopper.network.service.ApiClient
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What my account's and the orders' tests share: the backend stand-in, the seed customer, waiting. */
object AccountTestSupport {

    /** The backend stand-in, and what the splash keeps of its start settings in Turkish. */
    fun startBackend() {
        ApiConfig.baseUrl = BackendServer.start()
        AppSettings.UserSession.language = "tr"
        AppSettings.UserSession.currencyId = "TL"
        AppSettings.UserSession.country_code = "TR"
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
        val user = ApiClient.getService().login(params).execute().body()!!.data!![0]
        AppSettings.UserSession.token = user.token!!
        AppSettings.UserSession.userId = user.user_id!!
        AppSettings.instance.userName = user.name!!
    }

    /** Runs the main looper (and its clock) for 100 ms, then until the condition holds. */
    fun idleUntil(condition: () -> Boolean) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        StartSupport.waitUntil(condition)
    }

    fun rowTexts(list: RecyclerView, id: Int): List<String> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Laid out after the looper ran, so that no later pass fits the rows to the small test screen.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 5000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id)!!.text.toString().trim() }
    }

    /** The shown view with this text, found under root. */
    fun findText(root: View, text: String): View? {
        if (root is TextView && root.text.toString().trim() == text && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }
}
