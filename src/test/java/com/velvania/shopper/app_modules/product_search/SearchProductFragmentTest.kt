/*
 * Tests the search tab of MainActivity with Turkish resources: the search bar's icons and hint,
 * live suggestions, the search history, submitted and spoken searches, and a failing call. open
 * starts the server, presets the site version that SettingsStore caches, and builds MainActivity.
 * Suggestions wait on the main looper's clock, so the tests wait with waitFor, which advances that
 * clock, rather than with plain idling. The list and row helpers read the results RecyclerView as
 * texts, and history reads the titles of the stored search history.
 */
package com.velvania.shopper.app_modules.product_search

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.velvania.aniyuzuk.R
import com.velvania.shopper.ApiConfig
import com.velvania.shopper.AppSettings
import com.velvania.shopper.MainActivity
import com.velvania.shopper.SettingsStore
import com.velvania.shopper.StartSupport.startBackend
import com.velvania.shopper.StartSupport.texts
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.model.response.SearchWordResponseItem.SearchProductModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "tr")
class SearchProductFragmentTest {

    private val app = RuntimeEnvironment.getApplication()

    /** MainActivity with its search tab, against the backend stand-in, at a site version with grouped suggestions. */
    private fun open(): MainActivity {
        startBackend()
        // The site version is read once per process; this is the value the splash would store.
        SettingsStore::class.java.getDeclaredField("cachedSiteVersion").apply { isAccessible = true }.set(null, 3)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Runs the main looper, its clock too, until the condition holds (the watcher waits a second). */
    private fun waitFor(condition: () -> Boolean) {
        // Each round advances the looper clock 50 ms and sleeps 10 ms of real time, so responses
        // arriving on other threads can land; after 30 real seconds the test fails with timed out.
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun type(main: MainActivity, text: String) = main.requireViewById<EditText>(R.id.search_edit_text).setText(text)

    private fun list(main: MainActivity) = texts(main.requireViewById<View>(R.id.results_list))

    private fun row(main: MainActivity, text: String): View {
        val rows = main.requireViewById<RecyclerView>(R.id.results_list)
        // Picks the first attached row whose texts contain text, and throws when no row does.
        return (0 until rows.childCount).map { rows.getChildAt(it) }.first { text in texts(it) }
    }

    private fun galleryHeader(main: MainActivity) =
        main.supportFragmentManager.findFragmentByTag("ProductGalleryFactory")?.arguments?.getString("header")

    /**
     * The non-null assertion fails the test if no history has been stored.
     */
    private fun history() = AppSettings.Preferences.getSearchHistory()!!.map { it.title }

    @Test
    fun theSearchTabHidesTheIconsTheSettingsHideAndOpensTheKeyboard() {
        // Set before the activity is built, so the search bar is created with this setting already
        // in place.
        SettingsStore.hideBarcodeIconFromSearchbar = true
        val main = open()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertFalse(main.requireViewById<View>(R.id.barcode_layout).isShown)
        assertTrue(main.requireViewById<View>(R.id.mic_layout).isShown)
        assertEquals("Velvania içerisinde ürün, kategori veya marka ara", main.requireViewById<EditText>(R.id.search_edit_text).hint.toString())
        // Nothing has focus yet, so the window asks for the keyboard.
        val state = main.window.attributes.softInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE, state)
    }

    @Test
    fun typingShowsTheSuggestionsUnderTheirHeaders() {
        val main = open()
        type(main, "kahve")
        waitFor { list(main).isNotEmpty() }
        // Texts come out in view order, so each of the three groups reads as its heading, then the
        // suggestion, then its kind label.
        assertEquals(listOf("Ürünler", "Türk Kahvesi", "Ürün", "Markalar", "Kahveci", "Marka", "Kombinler", "kahve Gıda", "Kombin"), list(main))
    }

    @Test
    fun anEmptiedFieldShowsTheHistoryAgain() {
        AppSettings.Preferences.setSearchHistory(arrayListOf(SearchProductModel(title = "defter")))
        val main = open()
        type(main, "kahve")
        waitFor { "Türk Kahvesi" in list(main) }
        // A field holding only a space counts as empty and brings the history list back.
        type(main, " ")
        waitFor { "defter" in list(main) }
        // The history block reads its heading, then each stored term, then one more text that is
        // empty.
        assertEquals(listOf("Arama Geçmişi", "defter", ""), list(main))
        assertTrue(main.requireViewById<View>(R.id.history_clear_text).isShown)
    }

    @Test
    fun aFailedCallShowsNoSuggestionsAndEndsTheSpinner() {
        val main = open()
        // Changed after open, so the activity starts normally and only the suggestion call fails.
        ApiConfig.baseUrl = "http://127.0.0.1:1/"
        type(main, "kahve")
        val spinner = main.requireViewById<View>(R.id.progress_bar)
        // The spinner must first appear, which shows a call was made, and then hide once the call
        // has failed; the search icon takes its place.
        waitFor { spinner.isShown }
        waitFor { !spinner.isShown }
        assertTrue(main.requireViewById<View>(R.id.search_icon).isShown)
        assertEquals(listOf<String>(), list(main))
    }

    @Test
    fun submittedTextOpensTheGalleryForItAndIsKeptInTheHistory() {
        val main = open()
        val field = main.requireViewById<EditText>(R.id.search_edit_text)
        field.setText("defter")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { "Kırmızı Defter A5" in texts(main) }
        assertEquals("defter", galleryHeader(main))
        // Submitting stores the typed text as the only history entry.
        assertEquals(listOf("defter"), history())
    }

    @Test
    fun aProductRowOpensItsDetailAndIsKeptInTheHistory() {
        val main = open()
        type(main, "kahve")
        waitFor { "Türk Kahvesi" in list(main) }
        row(main, "Türk Kahvesi").performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ProductDetailActivity::class.java.name, intent.component!!.className)
        // The product row starts the detail activity for product 9 and keeps the product's title,
        // not the typed text, in the history.
        assertEquals("9", intent.getStringExtra("product_id"))
        assertEquals(listOf("Türk Kahvesi"), history())
    }

    @Test
    fun clearingTheHistoryAsksFirst() {
        AppSettings.Preferences.setSearchHistory(arrayListOf(SearchProductModel(title = "defter")))
        val main = open()
        main.requireViewById<View>(R.id.history_clear_text).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val dialogTexts = texts(dialog.window!!.decorView)
        assertTrue(app.getString(R.string.sure_clear_search_history) in dialogTexts)
        // While the dialog is open the history is untouched; only the yes button clears it.
        assertEquals(listOf("defter"), history())
        val yes = ArrayList<View>()
        dialog.window!!.decorView.findViewsWithText(yes, app.getString(R.string.yes), View.FIND_VIEWS_WITH_TEXT)
        yes.single().performClick()
        // Idling lets the work started by the click run before the dialog and the list are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertEquals(listOf<String>(), list(main))
        assertFalse(main.requireViewById<View>(R.id.history_clear_text).isShown)
        assertEquals(listOf<String>(), history())
    }

    @Test
    fun aSpokenSearchOpensTheGalleryForTheFirstResult() {
        val main = open()
        main.requireViewById<View>(R.id.mic_layout).performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.action)
        val spoken = arrayListOf("defter", "def ter")
        // The recognizer result is delivered straight to the activity; of the two alternatives,
        // only the first is searched.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, spoken))
        waitFor { galleryHeader(main) != null }
        assertEquals("defter", galleryHeader(main))
    }

    @Test
    fun withoutARecognizerVoiceSearchIsUnsupported() {
        val main = open()
        // With checkActivities on, Robolectric makes starting an intent that no activity resolves
        // fail, as on a device without a speech recognizer, and the app answers with the
        // unsupported-feature toast.
        shadowOf(app).checkActivities(true)
        main.requireViewById<View>(R.id.mic_layout).performClick()
        assertEquals(app.getString(R.string.unsupported_feature), ShadowToast.getTextOfLatestToast())
    }
}
