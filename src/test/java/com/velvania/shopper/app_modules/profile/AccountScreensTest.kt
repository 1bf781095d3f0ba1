/*
 * Checks five account screens, each reached by tapping one row of the account tab after setUp has
 * started the server and signed the seed customer in. openRow opens MainActivity, taps the row and
 * returns the opened screen's root view, so each test can look up views by id alone. Lists load
 * asynchronously, so each list test first waits with idleUntil until the titles match in full,
 * then reads the other columns. Every controller built during a test goes into opened for tearDown
 * to close.
 */
package com.velvania.shopper.app_modules.profile

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.velvania.aniyuzuk.R
import com.velvania.backend.BackendServer
import com.velvania.shopper.MainActivity
import com.velvania.shopper.app_modules.profile.AccountTestSupport.findText
import com.velvania.shopper.app_modules.profile.AccountTestSupport.idleUntil
import com.velvania.shopper.app_modules.profile.AccountTestSupport.rowTexts
import com.velvania.shopper.app_modules.profile.AccountTestSupport.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** My account's price alarms, gift vouchers, stores, contact and about screens, opened from their rows. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {

    /**
     * Set by openRow; it is lateinit, so reading it before openRow throws.
     */
    private lateinit var activity: MainActivity
    /**
     * Filled by AccountTestSupport.openMain and openedScreen with every activity built during the
     * test; tearDown closes all of them.
     */
    private val opened = ArrayList<ActivityController<*>>()

    @Before
    fun setUp() {
        // Must come before signIn, because it sets ApiConfig.baseUrl, which the sign-in request
        // uses.
        AccountTestSupport.startBackend()
        signIn()
    }

    @After
    fun tearDown() = opened.forEach { runCatching { it.pause().stop().destroy() } }

    /** Opens the account tab, taps the row with this title and gives the screen it opened. */
    private fun openRow(title: String): View {
        // Builds a new MainActivity already switched to its account tab.
        activity = AccountTestSupport.openMain(opened)
        AccountTestSupport.clickRow(AccountTestSupport.accountTab(activity).findViewById(R.id.recycler_view)!!, title)
        // A tap that starts an activity yields that activity's decor view; otherwise the top
        // fragment's view is returned. Either way, findViewById finds the screen's views.
        return AccountTestSupport.openedScreen(activity, opened)
    }

    @Test
    fun priceAlarmsShowTheProductTheAskedPriceAndThePriceNow() {
        val list = openRow("Fiyat Alarmlarım").findViewById<RecyclerView>(R.id.recycler_view)!!
        // Exact list equality fixes the row order, so index 0 in every later column belongs to the
        // same product.
        idleUntil { rowTexts(list, R.id.title) == listOf("Kalem Seti 12 Renk", "Roman: Deniz Feneri") }
        // Row 0 asks 80,00 TL while its price is 100,00 TL now; row 1 asks 70,00 TL against 85,00
        // TL.
        assertEquals(listOf("Alarm fiyatı: 80,00 TL", "Alarm fiyatı: 70,00 TL"), rowTexts(list, R.id.asked_price))
        assertEquals(listOf("Güncel fiyat: 100,00 TL", "Güncel fiyat: 85,00 TL"), rowTexts(list, R.id.price))
    }

    @Test
    fun giftVouchersShowCodeAmountAndSmallestBasketTotal() {
        val list = openRow("Hediye Çeklerim").findViewById<RecyclerView>(R.id.recycler_view)!!
        idleUntil { rowTexts(list, R.id.code) == listOf("HOSGELDIN", "HEDIYE50") }
        assertEquals(listOf("25,00 TL", "50,00 TL"), rowTexts(list, R.id.amount))
        assertEquals(listOf("En az sepet tutarı: 100,00 TL", "En az sepet tutarı: 250,00 TL"), rowTexts(list, R.id.min_total))
    }

    @Test
    fun noGiftVouchersShowsTheEmptyText() {
        // Empties the vouchers of the first seeded customer before openRow sends the request, so
        // the reply has no vouchers.
        BackendServer.store().seed.getAsJsonArray("customers")[0].asJsonObject.add("vouchers", JsonArray())
        val screen = openRow("Hediye Çeklerim")
        // findText matches only shown TextViews, so this waits until the empty text is visible,
        // not merely inflated.
        idleUntil { findText(screen, "Hediye çekiniz yok.") != null }
    }

    @Test
    fun storesShowNameAddressAndPhone() {
        val list = openRow("Mağazalarımız").findViewById<RecyclerView>(R.id.recycler_view)!!
        idleUntil { rowTexts(list, R.id.title) == listOf("Kadıköy Mağazası", "Çankaya Mağazası") }
        // Only the first store's address and phone are checked.
        assertEquals("Moda Cad. No:12, Kadıköy / İstanbul", rowTexts(list, R.id.address)[0])
        assertEquals("0216 000 00 01", rowTexts(list, R.id.phone)[0])
    }

    @Test
    fun contactShowsTheStartSettingsEntries() {
        val list = openRow("Bize Ulaşın").findViewById<RecyclerView>(R.id.recycler_view)!!
        // There is no idleUntil here; these entries are expected as soon as the screen opens,
        // after rowTexts' 100 ms looper run.
        assertEquals(listOf("Telefon", "E-posta", "Adres"), rowTexts(list, R.id.title))
        assertEquals(listOf("0850 000 00 00", "destek@velvania.test", "Moda Cad. No:12, Kadıköy / İstanbul"), rowTexts(list, R.id.value))
    }

    @Test
    fun aboutShowsTheAppsNameAndVersion() {
        val screen = openRow("Uygulama Hakkında")
        assertEquals("Velvania", screen.findViewById<TextView>(R.id.app_name)!!.text)
        assertEquals("Sürüm 1.0", screen.findViewById<TextView>(R.id.version)!!.text)
    }
}
