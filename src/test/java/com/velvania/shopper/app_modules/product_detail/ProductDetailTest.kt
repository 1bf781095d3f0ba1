/*
 * Drives the product detail screen under Robolectric with Turkish resources and checks what it
 * renders from the local server that StartSupport starts before each test. Each test opens an
 * activity through open, which waits until the title shows the expected name, so later reads see a
 * loaded product. The helpers texts and findRetry walk view trees depth first. openRelated clicks
 * the related-products button and returns the sheet fragment that the click adds. Tests that swap
 * ApiConfig.baseUrl use baseUrl, captured in setup, to restore the server address or to compare
 * against it.
 */
package com.velvania.shopper.app_modules.product_detail

import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.velvania.aniyuzuk.R
import com.velvania.shopper.ApiConfig
import com.velvania.shopper.StartSupport
import com.velvania.shopper.StartSupport.waitUntil
import com.velvania.shopper.app_modules.product_comment.list.CommentListFragment
import com.velvania.shopper.app_modules.product_detail.slidable.AllFeaturesFragment
import com.velvania.shopper.app_modules.product_detail.slidable.InstallmentListFragment
import com.velvania.shopper.app_modules.product_detail.slidable.SlidablePagerAdapter
import com.velvania.shopper.app_modules.product_detail.slidable.UrlContentFragment
import com.velvania.shopper.app_modules.product_gallery.related.RelatedProductsSheet
import org.junit.Assert.assertEquals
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

/** The product detail as the gallery, search and related products open it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "tr")
class ProductDetailTest {

    /**
     * Read after startBackend, so it holds the address that call leaves in ApiConfig; tests
     * compare loaded URLs against it and restore it after pointing requests elsewhere.
     */
    private lateinit var baseUrl: String

    @Before
    fun startBackend() {
        StartSupport.startBackend()
        baseUrl = ApiConfig.baseUrl
    }

    /**
     * Builds the activity through its real launch intent and blocks until the title view reads
     * title, so the assertions that follow run against a loaded product.
     */
    private fun open(productId: String, title: String): ProductDetailActivity {
        val detail = Robolectric.buildActivity(ProductDetailActivity::class.java,
            ProductDetailActivity.newIntent(RuntimeEnvironment.getApplication(), productId, null)).setup().get()
        waitUntil { text(detail, R.id.text_view) == title }
        return detail
    }

    /**
     * The non-null assertion throws on a wrong id, so such a mistake fails the test at once.
     */
    private fun text(detail: ProductDetailActivity, id: Int) = detail.findViewById<TextView>(id)!!.text.toString()

    /**
     * Collects the text of every TextView under view, depth first in child order; other views add
     * nothing, so a row whose only label is empty yields [""] rather than an empty list.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }

    private fun openRelated(detail: ProductDetailActivity): RelatedProductsSheet {
        detail.findViewById<View>(R.id.button4)!!.performClick()
        // The click only schedules the sheet's fragment transaction; idling the main looper runs
        // it, so the tag lookup below finds the fragment.
        shadowOf(Looper.getMainLooper()).idle()
        return detail.supportFragmentManager.findFragmentByTag("RelatedProductsSheet") as RelatedProductsSheet
    }

    private fun rows(sheet: RelatedProductsSheet) = sheet.requireView().findViewById<RecyclerView>(R.id.related_product_list)!!

    @Test
    fun showsTheProductWithPricesStockAndVariants() {
        val detail = open("3", "Basic Tişört")
        assertEquals("Moda Velvania", text(detail, R.id.text_view2))
        // Under the tr qualifier prices read with a comma decimal, unlike the dot the gallery test
        // sees without that qualifier.
        assertEquals("150,00 TL", text(detail, R.id.text_view3))
        val oldPrice = detail.findViewById<TextView>(R.id.text_view4)!!
        // The old price must be both visible and drawn struck through; product 1, checked below,
        // has no old price and hides this view.
        assertTrue(oldPrice.isShown && oldPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertEquals("175,00 TL", oldPrice.text.toString())
        assertEquals("Stokta var", text(detail, R.id.text_view5))
        // Variant rows are polled because they can arrive after the title; each row yields a
        // single text.
        waitUntil { texts(detail.findViewById(R.id.recycler_view)!!) == listOf("Kırmızı (S, L)", "Mavi (M)") }
        assertEquals(false, open("1", "Kırmızı Defter A5").findViewById<View>(R.id.text_view4)!!.isShown)
    }

    @Test
    fun anUnknownProductShowsTheErrorView() {
        // Built directly instead of through open, since no title ever appears for an id the server
        // does not know.
        val detail = Robolectric.buildActivity(ProductDetailActivity::class.java,
            ProductDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "999", null)).setup().get()
        waitUntil { detail.findViewById<View>(R.id.material_text_view)!!.isShown }
        assertEquals("Ürün bulunamadı.", text(detail, R.id.material_text_view))
        assertEquals(View.GONE, detail.findViewById<View>(R.id.nested_scroll_view)!!.visibility)
        // An empty id yields no intent at all, so callers of newIntent must handle null.
        assertNull(ProductDetailActivity.newIntent(detail, "", null))
    }

    @Test
    fun theSlidablePagesShowDescriptionAndFeatures() {
        val detail = open("1", "Kırmızı Defter A5")
        val pager = detail.findViewById<ViewPager2>(R.id.view_pager)!!
        // Four pages, reached in the tests below as description, features at 1, installments at 2
        // and comments at 3.
        assertEquals(4, (pager.adapter as SlidablePagerAdapter).itemCount)
        // ViewPager2 adds page fragments only as they are needed, so the test waits for the first
        // page's fragment before reading it.
        waitUntil { detail.supportFragmentManager.fragments.any { it is UrlContentFragment } }
        val description = detail.supportFragmentManager.fragments.first { it is UrlContentFragment }
        // The description is not set as text: the page's WebView loads it from this product's path
        // on the server.
        assertEquals(baseUrl + "products/1/description", shadowOf(description.requireView() as WebView).lastLoadedUrl)
        pager.currentItem = 1
        waitUntil { detail.supportFragmentManager.fragments.any { it is AllFeaturesFragment } }
        val features = detail.supportFragmentManager.fragments.first { it is AllFeaturesFragment }
        // The features page renders every feature in one text, one name and value pair per line.
        assertEquals(listOf("Marka: Nota\nKategori: Kırtasiye"), texts(features.requireView()))
    }

    /**
     * Reified so that the is T check works at run time; switching the page and then waiting covers
     * the pager creating fragments late, and the first match is the one in this detail's own
     * fragment manager.
     */
    private inline fun <reified T : Fragment> page(detail: ProductDetailActivity, index: Int): View {
        detail.findViewById<ViewPager2>(R.id.view_pager)!!.currentItem = index
        waitUntil { detail.supportFragmentManager.fragments.any { it is T } }
        return detail.supportFragmentManager.fragments.first { it is T }.requireView()
    }

    @Test
    fun theInstallmentAndCommentPagesShowTheProductsOwn() {
        val bag = open("4", "Sırt Çantası")
        // Worked figures: 300,00 in a single payment, 3 × 100,00 = 300,00, and 6 × 52,50 = 315,00,
        // so only the six-part plan costs more than the single payment.
        assertEquals(listOf("Tek çekim: 300,00 TL\n3 taksit: aylık 100,00 TL, toplam 300,00 TL\n6 taksit: aylık 52,50 TL, toplam 315,00 TL"),
            texts(page<InstallmentListFragment>(bag, 2)))
        val comments = page<CommentListFragment>(bag, 3)
        // Each comment row gives its author, date and body in that order.
        waitUntil { texts(comments.findViewById(R.id.recycler_view)!!) ==
            listOf("Ayşe K.", "02.05.2024", "Sağlam ve geniş, okul için aldım.", "Mert T.", "18.04.2024", "Kargo hızlıydı.") }
        assertEquals(5f, comments.findViewById<RatingBar>(R.id.rating_bar)!!.rating)
        assertEquals(false, comments.findViewById<View>(R.id.empty_text)!!.isShown)

        // A second product in a new activity: with only a single payment and no comments, the
        // installment page lists one line and the comments page shows its empty text.
        val notebook = open("1", "Kırmızı Defter A5")
        assertEquals(listOf("Tek çekim: 37,50 TL"), texts(page<InstallmentListFragment>(notebook, 2)))
        assertTrue(page<CommentListFragment>(notebook, 3).findViewById<View>(R.id.empty_text)!!.isShown)
    }

    @Test
    fun relatedProductsMarkTheUnavailableAndOpenTheOthers() {
        // Product 8's only related product is out of stock, so its row shows just that status and
        // the header counts one.
        val outOfStock = openRelated(open("8", "Kişiye Özel Kupa"))
        waitUntil { texts(rows(outOfStock)) == listOf("Stokta yok") }
        assertTrue(texts(outOfStock.requireView()).contains("Bunlara da göz atın (1)"))
        rows(outOfStock).getChildAt(0).performClick()
        // Clicking an unavailable row starts nothing; the started-activity queue is otherwise
        // empty, because open builds activities without startActivity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        val inactive = openRelated(open("6", "Roman: Deniz Feneri"))
        waitUntil { texts(rows(inactive)) == listOf("Bu ürün şu an satışta değil") }

        val available = openRelated(open("1", "Kırmızı Defter A5"))
        // An available row carries one TextView with empty text, hence [""], and clicking it
        // starts the detail for product 2.
        waitUntil { rows(available).childCount == 1 && texts(rows(available)) == listOf("") }
        rows(available).getChildAt(0).performClick()
        assertEquals("2", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra("product_id"))
    }

    @Test
    fun relatedProductsFailingCanBeRetried() {
        val detail = open("1", "Kırmızı Defter A5")
        // The base URL is changed only after the product has loaded, so the request made by the
        // related-products sheet is the one that fails.
        ApiConfig.baseUrl = "http://127.0.0.1:9/"
        val sheet = openRelated(detail)
        waitUntil { findRetry(sheet.requireView())?.isShown == true }
        // Restored before the retry click, so the second attempt reaches the server, fills one row
        // and hides the retry text.
        ApiConfig.baseUrl = baseUrl
        findRetry(sheet.requireView())!!.performClick()
        waitUntil { rows(sheet).childCount == 1 && findRetry(sheet.requireView())?.isShown == false }
    }

    /**
     * Depth-first search for the first TextView that reads the retry label; it returns null when
     * the sheet shows none, which the waits above treat as not shown.
     */
    private fun findRetry(view: View): View? = when {
        view is TextView && view.text.toString() == "Tekrar Dene" -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRetry(view.getChildAt(it)) }
        else -> null
    }
}
