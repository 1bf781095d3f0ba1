/*
 * Tests the product gallery fragment inside a MainActivity that is set up before each test. Each
 * gallery is opened as the app opens it, by posting it on RxBus. The helpers read the list: titles
 * keeps only the product rows (view type 0) among the attached children, and emptyViewShown checks
 * the empty-result view. The tests cover loading by query, category and brand, paging, empty and
 * failed loads, results handed in without a request, reloads after a new search or a pull, a
 * showcase header, and dimming of opened products. Teardown destroys the activity and clears the
 * showcase setting, since both outlive a single test.
 */
package com.velvania.shopper.app_modules.product_gallery

import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velvania.aniyuzuk.R
import com.velvania.shopper.ApiConfig
import com.velvania.shopper.AppSettings
import com.velvania.shopper.MainActivity
import com.velvania.shopper.SettingsStore
import com.velvania.shopper.StartSupport
import com.velvania.shopper.StartSupport.waitUntil
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.events.NotificationCenterEvent
import com.velvania.shopper.events.RxBus
import com.velvania.shopper.model.InitModel
import com.velvania.shopper.model.response.SearchWordResponseItem.SearchProductModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The gallery as the search screen opens it over MainActivity, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProductGalleryTest {

    /**
     * Built when the test instance is made, but set up only after startBackend, so the server is
     * running before the activity is created.
     */
    private val main = Robolectric.buildActivity(MainActivity::class.java)

    @Before
    fun startBackend() {
        StartSupport.startBackend()
        main.setup()
    }

    // The bus outlives a test: the screens leave it with the test.
    @After
    fun closeMain() {
        main.destroy()
        // Cleared so that a showcase set by one test does not appear as a header in the next.
        SettingsStore.detailShowcase = null
    }

    private fun open(gallery: ProductGalleryFactory): ProductGalleryFactory {
        // The test relies on MainActivity adding the fragment in response to this event; idling
        // commits that before the caller reads the view.
        RxBus.publisher.post(NotificationCenterEvent(gallery))
        shadowOf(Looper.getMainLooper()).idle()
        return gallery
    }

    private fun list(gallery: ProductGalleryFactory) = gallery.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!

    /**
     * Only children the RecyclerView has attached are read, so this lists visible rows, and view
     * type 0 leaves out the showcase header and rows of any other type.
     */
    private fun titles(gallery: ProductGalleryFactory): List<String> = list(gallery).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }.filter { rv.getChildViewHolder(it).itemViewType == 0 }
            .map { it.findViewById<TextView>(R.id.title)!!.text.toString() }
    }

    private fun waitForTitles(gallery: ProductGalleryFactory, vararg expected: String) {
        waitUntil { titles(gallery) == expected.toList() }
    }

    private fun emptyViewShown(gallery: ProductGalleryFactory) = gallery.requireView().findViewById<View>(R.id.frame_layout)!!.isShown

    @Test
    fun queryCategoryAndBrandShowTheirProductsAndARowOpensItsDetail() {
        val byQuery = open(ProductGalleryFactory.newInstance("q", "defter", "defter", "", null, null))
        waitForTitles(byQuery, "Kırmızı Defter A5")
        assertEquals("defter", byQuery.requireView().findViewById<TextView>(R.id.toolbar_title)!!.text.toString())
        // Category 20 yields both of its products, in list order.
        waitForTitles(open(ProductGalleryFactory.newInstance("category", "20", "Kırtasiye", "", null, null)), "Kırmızı Defter A5", "Kalem Seti 12 Renk")
        // With no query pair given, the brand filter comes from the extra map, here brand 102.
        val byBrand = open(ProductGalleryFactory.newInstance(null, null, "Moda", "", null, hashMapOf("brand" to "102")))
        waitForTitles(byBrand, "Basic Tişört", "Sırt Çantası")

        val row = list(byBrand).getChildAt(0)
        val oldPrice = row.findViewById<TextView>(R.id.tv_price_not_discounted)!!
        assertTrue(oldPrice.isShown && oldPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        // Prices loaded from the server read with a dot and two decimals here, where the class
        // sets no locale qualifier.
        assertEquals("175.00 TL", oldPrice.text.toString())
        row.performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ProductDetailActivity::class.java.name, started.component!!.className)
        // A product row opens the detail activity with the row's product id, 3 for the first brand
        // row.
        assertEquals("3", started.getStringExtra("product_id"))
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        val gallery = open(ProductGalleryFactory.newInstance(null, null, "Tümü", "", null, HashMap<String, Any>()))
        // The first page fills the adapter with eight items; scrolling to index 7, the last one,
        // makes the gallery load the next page, which raises the count to nine.
        waitUntil { list(gallery).adapter!!.itemCount == 8 }
        list(gallery).scrollToPosition(7)
        waitUntil { list(gallery).adapter!!.itemCount == 9 }
    }

    @Test
    fun anEmptyResultShowsTheEmptyView() {
        val gallery = open(ProductGalleryFactory.newInstance("q", "bulunmayan", "bulunmayan", "", null, null))
        waitUntil { emptyViewShown(gallery) }
        // An empty result leaves no product rows at all.
        assertEquals(listOf<String>(), titles(gallery))
    }

    @Test
    fun aFailedRequestTellsSoAndShowsTheEmptyView() {
        // Requests to this address fail, so the gallery falls back to the empty view and shows a
        // toast.
        ApiConfig.baseUrl = "http://127.0.0.1:9/"
        val gallery = open(ProductGalleryFactory.newInstance("q", "defter", "defter", "", null, null))
        waitUntil { emptyViewShown(gallery) }
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
    }

    @Test
    fun searchResultsHandedOverAreShownWithoutARequest() {
        // With every request bound to fail, the titles can only come from the results passed to
        // newInstance.
        ApiConfig.baseUrl = "http://127.0.0.1:9/"
        val results = arrayListOf(SearchProductModel("3", "Basic Tişört", null, null, "150", "175"))
        val gallery = open(ProductGalleryFactory.newInstance("q", "tişört", "tişört", "", null, null, "", results))
        waitForTitles(gallery, "Basic Tişört")
        // Handed-in results use their own adapter class, and their old price is shown as given:
        // 175 becomes 175 TL, with no decimals, unlike the 175.00 TL that a loaded row shows
        // above.
        assertEquals(ProductGalleryWawLabsAdapter::class.java, list(gallery).adapter!!.javaClass)
        assertEquals("175 TL", list(gallery).getChildAt(0).findViewById<TextView>(R.id.tv_price_not_discounted)!!.text.toString())
    }

    @Test
    fun searchingAgainFromTheGalleryReloadsIt() {
        val gallery = open(ProductGalleryFactory.newInstance("q", "defter", "defter", "", null, null))
        waitForTitles(gallery, "Kırmızı Defter A5")
        // This view opens the search screen in MainActivity; submitting there reloads the same
        // gallery instance, with the new term as its header.
        gallery.requireView().findViewById<View>(R.id.image_view2)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val search = main.get().supportFragmentManager.findFragmentByTag("SearchProductFragment")!!.requireView()
            .findViewById<EditText>(R.id.search_edit_text)!!
        search.setText("Oyunbaz")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitForTitles(gallery, "Ahşap Yapboz 100 Parça", "Kişiye Özel Kupa")
        assertEquals("Oyunbaz", gallery.requireView().findViewById<TextView>(R.id.toolbar_title)!!.text.toString())
    }

    @Test
    fun anActiveShowcaseIsAddedOnceAsTheListHeader() {
        SettingsStore.detailShowcase = InitModel.Settings.DetailShowcase(listOf("9", "6"))
        val gallery = open(ProductGalleryFactory.newInstance("q", "defter", "defter", "", null, null))
        // Two adapter items with one product row means the showcase header plus one result; the
        // showcase ids 9 and 6 add no product rows of their own.
        val showcase = { (gallery.recyclerAdapter()?.itemCount ?: 0) == 2 && titles(gallery).size == 1 }
        waitUntil(showcase)
        // A pull reloads the list and the showcase; the showcase stays one header with its two products.
        android.os.Handler(Looper.getMainLooper()).post(BusPostRunnable.instance)
        shadowOf(Looper.getMainLooper()).idle()
        waitUntil(showcase)
        // A second load must not stack a second header: the showcase adapter keeps one header, and
        // its list keeps the two products.
        assertEquals(1, (gallery.showcaseAdapter() as BaseQuickAdapter<*, *>).headerLayoutCount)
        assertEquals(2, gallery.showcaseList()!!.size)
    }

    @Test
    fun aPullAsksWithTheNewHeaderMapAndOpenedProductsAreDimmed() {
        val gallery = open(ProductGalleryFactory.newInstance("q", "defter", "defter", "", null, null))
        waitForTitles(gallery, "Kırmızı Defter A5")
        // Opening the detail for product 1 in another activity is enough to fade the gallery's row
        // for that product to half opacity.
        Robolectric.buildActivity(ProductDetailActivity::class.java,
            ProductDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "1", null)).setup()
        val title = { list(gallery).getChildAt(0).findViewById<TextView>(R.id.title)!! }
        waitUntil { title().alpha == 0.5f }

        // A pull after the currency changes loads again, and the row's price comes back in USD.
        AppSettings.UserSession.currencyId = "USD"
        android.os.Handler(Looper.getMainLooper()).post(BusPostRunnable.instance)
        waitUntil { list(gallery).getChildAt(0).findViewById<TextView>(R.id.tv_price_sell)!!.text.toString() == "1.13 USD" }
    }
}
