/*
 * Robolectric tests of NewGetOrderActivity for the signed-in seed customer. They walk from the
 * orders list into OrderDetailFragment and then into cancelling, returning, the refund form and
 * cargo tracking. Every ActivityController the tests build is kept in opened, and tearDown pauses,
 * stops and destroys it. Since the backend answers asynchronously, steps wait with idleUntil and
 * check its effects through toasts, OrderCancelledEvent on RxBus and the order status shown
 * afterwards in the detail and the list.
 */
package com.velvania.shopper.app_modules.order

import android.app.Dialog
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.velvania.aniyuzuk.R
import com.velvania.backend.BackendServer
import com.velvania.shopper.ApiConfig
import com.velvania.shopper.SettingsStore
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.app_modules.profile.AccountTestSupport
import com.velvania.shopper.app_modules.profile.AccountTestSupport.findText
import com.velvania.shopper.app_modules.profile.AccountTestSupport.idleUntil
import com.velvania.shopper.app_modules.profile.AccountTestSupport.rowTexts
import com.velvania.shopper.events.OrderCancelledEvent
import com.velvania.shopper.events.RxBus
import com.velvania.shopper.network.service.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The orders list and an order's detail, for the seed customer, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "tr")
class OrderTest {

    private lateinit var orders: NewGetOrderActivity
    /**
     * tearDown walks this list to release every activity a test opened, including a second one
     * that a test builds.
     */
    private val opened = ArrayList<ActivityController<*>>()

    @Before
    fun setUp() {
        AccountTestSupport.startBackend()
        AccountTestSupport.signIn()
    }

    @After
    fun tearDown() = opened.forEach { it.pause().stop().destroy() }

    private fun openOrders(): RecyclerView {
        // The controller is recorded before setup, so it is torn down even if setup fails.
        orders = Robolectric.buildActivity(NewGetOrderActivity::class.java).also { opened.add(it) }.setup().get()
        val list = orders.findViewById<RecyclerView>(R.id.recycler_view)!!
        idleUntil { list.adapter!!.itemCount > 0 }
        return list
    }

    private fun openDetail(code: String): View {
        val list = openOrders()
        rowTexts(list, R.id.order_code)
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.order_code)!!.text == code }.performClick()
        // Tapping the row whose code matches pushes the detail fragment. The test waits until that
        // fragment is the last one.
        idleUntil { orders.supportFragmentManager.fragments.lastOrNull() is OrderDetailFragment }
        return orders.supportFragmentManager.fragments.last().requireView()
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)!!.text.toString()

    private fun confirmCancel(detail: View) {
        detail.findViewById<View>(R.id.cancel_or_return_order)!!.performClick()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(findText(dialog.window!!.decorView, "Siparişi iptal etmek istediğinize emin misiniz?") != null)
        // Tapping the "Evet" button confirms the cancellation.
        findText(dialog.window!!.decorView, "Evet")!!.performClick()
    }

    @Test
    fun ordersListShowsTheCustomersOrdersOrNone() {
        // The seeded orders appear in this order.
        assertEquals(listOf("VLV-7001", "VLV-7002", "VLV-7003"), rowTexts(openOrders(), R.id.order_code))

        // The server keeps its data in a private "seed" field. Emptying "orders" there makes the
        // reopened list show its empty message.
        val store = BackendServer.store()
        (store.javaClass.getDeclaredField("seed").apply { isAccessible = true }.get(store) as JsonObject).add("orders", JsonArray())
        openOrders()
        assertTrue(findText(orders.window.decorView, "Henüz siparişiniz yok.") != null)

        // With an unreachable address the list shows the connection toast and not the empty
        // message, so a failure is not shown as an empty list.
        ApiConfig.baseUrl = "http://127.0.0.1:1/"
        val failed = Robolectric.buildActivity(NewGetOrderActivity::class.java).also { opened.add(it) }.setup().get()
        idleUntil { ShadowToast.getTextOfLatestToast() == "İnternet bağlantınızı kontrol edin." }
        assertTrue(findText(failed.window.decorView, "Henüz siparişiniz yok.") == null)
    }

    @Test
    fun orderDetailShowsProductsDeliveryAndPrices() {
        val detail = openDetail("VLV-7001")
        val products = detail.findViewById<RecyclerView>(R.id.recyclerview_products)!!
        assertEquals(listOf("Kırmızı Defter A5"), rowTexts(products, R.id.title))
        assertEquals("3", text(products.getChildAt(0), R.id.quantity))
        // Prices are shown with a comma as the decimal separator and a " TL" suffix.
        assertEquals("45,00 TL", text(products.getChildAt(0), R.id.price))
        assertEquals("14.05.2024", text(detail, R.id.tv_delivery_date))
        assertEquals("10:00 - 14:00", text(detail, R.id.tv_delivery_time))
        assertEquals("Standart Teslimat", text(detail, R.id.lbl_service_price))
        assertEquals("164,90 TL", text(detail, R.id.tv_total_price))
        assertEquals("29,90 TL", text(detail, R.id.tv_cargo_price))
        assertEquals("Kargo Takip", text(detail, R.id.track_cargo))

        products.getChildAt(0).performClick()
        // Read without waiting, so a product row starts ProductDetailActivity at once.
        assertEquals(ProductDetailActivity::class.java.name, shadowOf(orders).nextStartedActivity.component!!.className)
    }

    @Test
    fun cancelAsksThenTheBackendCancelsTheOrder() {
        val cancelled = ArrayList<String?>()
        RxBus.listen(OrderCancelledEvent::class.java).subscribe { cancelled.add(it.orderId) }
        val detail = openDetail("VLV-7001")
        assertEquals("Sipariş İptali", text(detail, R.id.cancel_or_return_order))

        confirmCancel(detail)
        idleUntil { ShadowToast.getTextOfLatestToast() == "Siparişiniz iptal edildi." }
        // The event carries the order id without the code's prefix, so "VLV-7001" arrives as
        // "7001".
        assertEquals(listOf("7001"), cancelled)
        // The list behind the detail is expected to refresh with the new status.
        idleUntil { "İptal Edildi" in rowTexts(orders.findViewById(R.id.recycler_view)!!, R.id.order_status) }
    }

    @Test
    fun cancelRefusedByTheBackendShowsItsMessage() {
        val detail = openDetail("VLV-7001")
        val params = ApiConfig.HeaderMapFactory.createHeaderMap()
        params["order_code"] = "VLV-7001"
        // Cancels the order through the API first, so the cancel from the UI is refused by the
        // backend. The button stays enabled.
        ApiClient.getService().cancelOrder(params).execute()

        confirmCancel(detail)
        idleUntil { ShadowToast.getTextOfLatestToast() == "Bu sipariş iptal edilemez." }
        assertTrue(detail.findViewById<View>(R.id.cancel_or_return_order)!!.isEnabled)
    }

    @Test
    fun returnOpensTheRefundForm() {
        // The "${order_id}" placeholder is escaped, so it reaches the setting as literal text. The
        // app replaces it with the order id, giving "refund?order=7003".
        SettingsStore.refundFormUrl = ApiConfig.baseUrl + "refund?order=\${order_id}"
        val button = openDetail("VLV-7003").findViewById<TextView>(R.id.cancel_or_return_order)!!
        assertEquals("Sipariş İadesi", button.text.toString())
        button.performClick()
        idleUntil { orders.supportFragmentManager.fragments.last() is com.velvania.shopper.ui.web.WebViewFragment }
        val web = orders.supportFragmentManager.fragments.last().requireView().findViewById<WebView>(R.id.web_view)!!
        assertEquals(ApiConfig.baseUrl + "refund?order=7003", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun trackCargoShowsTheOrdersCargo() {
        openDetail("VLV-7002").findViewById<View>(R.id.track_cargo)!!.performClick()
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals("Aras Kargo", dialog.title)
        // The cargo dialog's message is four lines joined by newlines.
        assertEquals("3300112233\nKargoda\nAnkara\nİstanbul", dialog.message)
    }

    private fun openReturn(detail: View): View {
        detail.findViewById<View>(R.id.cancel_or_return_order)!!.performClick()
        idleUntil { orders.supportFragmentManager.fragments.last() is OrderReturnFragment }
        return orders.supportFragmentManager.fragments.last().requireView()
    }

    @Test
    fun returnOfAPickedProductChangesTheOrdersStatus() {
        val detail = openDetail("VLV-7003")
        // Order VLV-7003 is expected to be delivered, and its button reads as a return.
        idleUntil { text(detail, R.id.order_status) == "Teslim Edildi" }
        val screen = openReturn(detail)
        val products = screen.findViewById<RecyclerView>(R.id.recycler_view)!!
        assertEquals(listOf("Roman: Deniz Feneri"), rowTexts(products, R.id.title))
        assertEquals("2", text(products.getChildAt(0), R.id.quantity))

        // Checking the single product and submitting sends the return. The detail and the list
        // then both show the new status.
        products.getChildAt(0).findViewById<View>(R.id.check_box)!!.performClick()
        screen.findViewById<View>(R.id.return_button)!!.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "İade talebiniz alındı." }
        idleUntil { orders.supportFragmentManager.fragments.last() is OrderDetailFragment && text(detail, R.id.order_status) == "İade Talebi Alındı" }
        idleUntil { "İade Talebi Alındı" in rowTexts(orders.findViewById(R.id.recycler_view)!!, R.id.order_status) }
    }

    @Test
    fun returnWithNothingPickedIsRefused() {
        openReturn(openDetail("VLV-7003")).findViewById<View>(R.id.return_button)!!.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "İade edilecek ürünleri seçin." }
        // With no product checked, the return is refused with a toast and the return screen stays
        // on top.
        assertTrue(orders.supportFragmentManager.fragments.last() is OrderReturnFragment)
    }
}
