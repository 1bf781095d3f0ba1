/*
 * Robolectric tests of ContentHtmlWebActivity against the backend that startBackend starts. They
 * check which HTML reaches the WebView, when the loading indicator hides, and where deep links and
 * tapped links lead. setUp gives each test a new seed JsonObject, and a test can edit it before
 * opening a page so that the backend serves the change. Link tests go through tap: it opens
 * content 1, waits for its HTML, and asserts that the WebViewClient takes the URL over. The intent
 * or fragment that results is then read through nextStarted, waitForStarted or the fragment
 * manager.
 */
package com.velvania.shopper.app_modules.content

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.google.gson.JsonObject
import com.velvania.aniyuzuk.R
import com.velvania.shopper.ApiConfig
import com.velvania.shopper.AppSettings
import com.velvania.shopper.MainActivity
import com.velvania.shopper.StartSupport.nextStarted
import com.velvania.shopper.StartSupport.startBackend
import com.velvania.shopper.StartSupport.waitForStarted
import com.velvania.shopper.StartSupport.waitUntil
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.app_modules.product_gallery.ProductGalleryFactory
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ContentHtmlWebActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The data the backend serves. Editing it before a request changes the response, as the first
     * test does with content 0.
     */
    private lateinit var seed: JsonObject
    private lateinit var base: String

    @Before
    fun setUp() {
        seed = startBackend()
        base = ApiConfig.baseUrl
        // Every test starts in Turkish. The right-to-left test switches to "ar" on its own.
        AppSettings.UserSession.language = "tr"
    }

    /**
     * setup() takes the activity through create, start and resume, so its content request has
     * already been sent when this returns.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(ContentHtmlWebActivity::class.java, intent).setup().get()

    private fun open(id: String) = open(Intent(app, ContentHtmlWebActivity::class.java).putExtra("content_id", id))

    private fun ContentHtmlWebActivity.web() = findViewById<WebView>(R.id.webview)!!

    /** BaseActivity's progress indicator over the layout. */
    private fun ContentHtmlWebActivity.loading() = (findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(1)

    /**
     * This stays null until the activity calls loadDataWithBaseURL. Tests poll it with waitUntil
     * because the content arrives asynchronously.
     */
    private fun ContentHtmlWebActivity.html() = shadowOf(web()).lastLoadDataWithBaseURL?.data

    /** A page showing content 1, whose link the user taps. */
    private fun tap(url: String): ContentHtmlWebActivity {
        val page = open("1")
        waitUntil { page.html() != null }
        // A true return means the client handled the URL itself rather than letting the WebView
        // navigate to it.
        assertTrue(shadowOf(page.web()).webViewClient.shouldOverrideUrlLoading(page.web(), url))
        return page
    }

    @Test
    fun showsTheBackendsHtmlWhileLoadingIsShownUntilThePageFinishes() {
        val content = seed.getAsJsonArray("contents")[0].asJsonObject
        // Appends an image with a protocol-relative source. The assertion below expects it to
        // reach the WebView with "https:" in front.
        content.addProperty("content", content["content"].asString + "<img src=\"//img.test/logo.png\">")
        val page = open("1")
        // Checked right after setup, before the backend has answered.
        assertEquals(View.VISIBLE, page.loading().visibility)
        waitUntil { page.html() != null }
        assertTrue(page.html()!!.startsWith("<h2>Hakkımızda</h2>"))
        assertTrue(page.html()!!.endsWith("<img src=\"https://img.test/logo.png\">"))
        // what the WebView reports once it has shown data loaded without a base URL
        shadowOf(page.web()).webViewClient.onPageFinished(page.web(), "about:blank")
        // Once the client reports the page as finished, the indicator is expected to be gone.
        assertEquals(View.GONE, page.loading().visibility)
    }

    @Test
    fun aRightToLeftLanguageWrapsTheContent() {
        AppSettings.UserSession.language = "ar"
        val page = open("2")
        waitUntil { page.html() != null }
        // With a right-to-left language the content is wrapped in an html element with dir="rtl"
        // and a body, with a space on each side of the content.
        assertTrue(page.html()!!.startsWith("<html dir=\"rtl\"><body> <h2>Teslimat Koşulları</h2>"))
        assertTrue(page.html()!!.endsWith("</p> </body></html>"))
    }

    @Test
    fun aFailedLoadHidesTheLoading() {
        val page = open("99")
        // For id 99 the indicator must still go GONE, and nothing is ever passed to
        // loadDataWithBaseURL.
        waitUntil { page.loading().visibility == View.GONE }
        assertNull(page.html())
    }

    @Test
    fun aDeepLinkFromTheSplashOpensTheContentPageWithTheNotificationExtras() {
        // MainActivity routes a "deep_link" extra of the form base + "icerik/<id>" to
        // ContentHtmlWebActivity with "content_id" set. It passes "previous_page" and
        // "notification_title" on unchanged.
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)
            .putExtra("deep_link", base + "icerik/2").putExtra("previous_page", "bildirim").putExtra("notification_title", "Yeni")).setup()
        val started = waitForStarted()
        assertEquals(ContentHtmlWebActivity::class.java.name, started.component!!.className)
        assertEquals("2", started.getStringExtra("content_id"))
        assertEquals("bildirim", started.getStringExtra("previous_page"))
        assertEquals("Yeni", started.getStringExtra("notification_title"))
        // Opening the started intent shows that the routed intent is enough to load the right
        // content.
        val page = open(started)
        waitUntil { page.html() != null }
        assertTrue(page.html()!!.contains("2 iş günü"))
    }

    @Test
    fun aDeepLinkToAProductOpensItsDetailAndOneToACategoryTheGallery() {
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)
            .putExtra("deep_link", base + "urun/3").putExtra("previous_page", "bildirim")).setup()
        val started = waitForStarted()
        assertEquals(ProductDetailActivity::class.java.name, started.component!!.className)
        assertEquals("3", started.getStringExtra("product_id"))
        assertEquals("bildirim", started.getStringExtra("previous_page"))

        // A category deep link starts no activity. MainActivity instead adds a gallery fragment
        // whose "multi_type" argument maps "category" to the id.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)
            .putExtra("deep_link", base + "kategori/10")).setup().get()
        waitUntil { main.supportFragmentManager.findFragmentByTag("ProductGalleryFactory") != null }
        val gallery = main.supportFragmentManager.findFragmentByTag("ProductGalleryFactory")!!
        assertEquals(hashMapOf("category" to "10"), gallery.requireArguments().getSerializable("multi_type"))
    }

    @Test
    fun aPdfLinkOpensThePdf() {
        tap(base + "katalog.pdf")
        // A link ending in ".pdf" becomes an ACTION_VIEW intent with the PDF MIME type and the
        // unchanged URL.
        val started = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("application/pdf", started.type)
        assertEquals(base + "katalog.pdf", started.dataString)
    }

    @Test
    fun aContentLinkShowsTheContentInTheSettingViewersWebView() {
        val page = tap(base + "icerik/2")
        // The viewer fills its title only after its own fetch, so the test waits for non-empty
        // text rather than for the fragment.
        waitUntil { page.supportFragmentManager.findFragmentByTag("VelvaniaSettingViewerFragment")?.view?.findViewById<TextView>(R.id.title)?.text?.isNotEmpty() == true }
        val viewer = page.supportFragmentManager.findFragmentByTag("VelvaniaSettingViewerFragment")!!.requireView()
        assertEquals("Teslimat Koşulları", viewer.findViewById<TextView>(R.id.title)!!.text.toString())
        val web = viewer.findViewById<WebView>(R.id.web_view)!!
        assertEquals(View.VISIBLE, web.visibility)
        // HTML content is shown in the viewer's WebView, while the plain body view stays hidden.
        assertEquals(View.GONE, viewer.findViewById<View>(R.id.body)!!.visibility)
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("2 iş günü"))
    }

    @Test
    fun aPhoneLinkOpensTheDialler() {
        tap("tel:908500000000")
        val started = waitForStarted()
        assertEquals(Intent.ACTION_DIAL, started.action)
        // The dial intent gets a "+" inserted after "tel:".
        assertEquals("tel:+908500000000", started.dataString)
    }

    @Test
    fun aSitePageOpensInTheBrowserOrSaysNoAppWasFound() {
        val url = base + "sayfa/iletisim"
        val page = tap(url)
        // At first no activity resolves ACTION_VIEW for the URL, so the page shows the
        // "application not found" toast and starts nothing.
        waitUntil { ShadowToast.getTextOfLatestToast() == page.getString(R.string.application_not_found_for_share) }
        assertNull(nextStarted())

        // Registering a resolver for exactly this ACTION_VIEW intent makes the second tap start
        // the browser intent.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        tap(url)
        val started = waitForStarted()
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(url, started.dataString)
    }

    @Test
    fun aProductLinkOpensTheProductDetail() {
        tap(base + "urun/3")
        val started = waitForStarted()
        assertEquals(ProductDetailActivity::class.java.name, started.component!!.className)
        assertEquals("3", started.getStringExtra("product_id"))
    }

    @Test
    fun aCategoryLinkOpensTheGalleryWithItAsFilter() {
        val page = tap(base + "kategori/10")
        // From a content page the gallery is tagged "ProductGalleryFragment", unlike
        // MainActivity's "ProductGalleryFactory" tag, yet it is the same ProductGalleryFactory
        // type.
        waitUntil { page.supportFragmentManager.findFragmentByTag("ProductGalleryFragment") != null }
        val gallery = page.supportFragmentManager.findFragmentByTag("ProductGalleryFragment") as ProductGalleryFactory
        assertEquals(hashMapOf("category" to "10"), gallery.requireArguments().getSerializable("multi_type"))
    }

    @Test
    fun aLinkThatIsNoAppLinkLoadsInTheWebView() {
        val page = tap(base + "hakkimizda.html")
        // A URL on the backend host that matches no app route is loaded with loadUrl into the same
        // WebView; lastLoadedUrl records that call.
        waitUntil { shadowOf(page.web()).lastLoadedUrl != null }
        assertEquals(base + "hakkimizda.html", shadowOf(page.web()).lastLoadedUrl)
    }
}
