/*
 * Robolectric tests, run with Turkish resources, that add SettingViewerFragment to a bare
 * AppCompatActivity and check what it shows once its content has loaded. The checks cover the
 * progress bar, title, divider line, body text, web view and optional checkbox. Loading finishes
 * later, so each test waits with waitUntil until the body text, the title or a toast appears
 * before it asserts. The closing test listens on RxBus for SettingReturnEvent and idles the main
 * looper, so that the removal and the event posted by the close click have both run before it
 * asserts.
 */
package com.velvania.shopper.setting

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.velvania.aniyuzuk.R
import com.velvania.shopper.ApiConfig
import com.velvania.shopper.StartSupport.startBackend
import com.velvania.shopper.StartSupport.waitUntil
import com.velvania.shopper.event.SettingReturnEvent
import com.velvania.shopper.events.RxBus
import com.velvania.shopper.util.addFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config
import java.net.ServerSocket

/**
 * The "tr" qualifier picks Turkish resources, so
 * getString(R.string.something_went_wrong_try_again) in the error test gives the Turkish text that
 * the toast must equal.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "tr")
class SettingViewerFragmentTest {

    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        startBackend()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /** Opens the viewer over the screen as its callers do; returns its view. */
    private fun show(settingKey: String, contentId: String, returnKey: String = "", checkBoxText: String = "", isChecked: Boolean = false): View {
        activity.supportFragmentManager.addFragment(
            SettingViewerFragment.Companion.newInstance(settingKey, contentId, returnKey, checkBoxText, isChecked, false), "VelvaniaSettingViewerFragment")
        // This runs the add right away; without it the fragment has no view yet and requireView on
        // the next line throws. The tag is the same one the closing test looks up to prove the
        // fragment is gone.
        activity.supportFragmentManager.executePendingTransactions()
        return activity.supportFragmentManager.findFragmentByTag("VelvaniaSettingViewerFragment")!!.requireView()
    }

    private fun View.text(id: Int) = find<TextView>(id).text.toString()

    /**
     * The !! turns a missing id into an immediate test failure rather than a null passed to the
     * assertions.
     */
    private fun <T : View> View.find(id: Int) = findViewById<T>(id)!!

    @Test
    fun aSettingByKeyShowsItsTitleTextAndTheCheckboxInItsState() {
        // The checkbox text holds <b> tags, yet the expected label is plain "Okudum, onaylıyorum",
        // so the fragment has to render the text as markup rather than show the tags.
        val view = show("KvkkMesaj", "", "kvkk", "<b>Okudum</b>, onaylıyorum", true)
        // Before the load finishes, the progress bar is showing and the body is hidden; after the
        // wait the bar is gone.
        assertEquals(View.VISIBLE, view.find<View>(R.id.progress_bar).visibility)
        assertEquals(View.GONE, view.find<View>(R.id.body).visibility)
        waitUntil { view.text(R.id.body).isNotEmpty() }
        assertEquals(View.GONE, view.find<View>(R.id.progress_bar).visibility)
        assertEquals("KVKK Aydınlatma Metni", view.text(R.id.title))
        assertTrue(view.text(R.id.body).contains("Kişisel verileriniz siparişlerinizi işlemek amacıyla saklanır"))
        val checkBox = view.find<CheckBox>(R.id.check_box)
        assertEquals(View.VISIBLE, checkBox.visibility)
        assertEquals("Okudum, onaylıyorum", checkBox.text.toString())
        assertTrue(checkBox.isChecked)
    }

    @Test
    fun anotherSettingHasNoTitle() {
        val view = show("IadeKosullari", "")
        waitUntil { view.text(R.id.body).isNotEmpty() }
        assertEquals(View.GONE, view.find<View>(R.id.title).visibility)
        assertEquals(View.GONE, view.find<View>(R.id.line).visibility)
        assertEquals(View.GONE, view.find<View>(R.id.check_box).visibility)
    }

    @Test
    fun aContentByIdShowsItsTitleAndTextWithoutACheckbox() {
        // An empty setting key with content id "2" loads by id. The test waits on the title rather
        // than the body because this content is expected to have one.
        val view = show("", "2")
        waitUntil { view.text(R.id.title).isNotEmpty() }
        assertEquals("Teslimat Koşulları", view.text(R.id.title))
        assertTrue(view.text(R.id.body).contains("Siparişleriniz 2 iş günü içinde kargoya verilir."))
        assertEquals(View.GONE, view.find<WebView>(R.id.web_view).visibility)
        assertEquals(View.GONE, view.find<View>(R.id.check_box).visibility)
    }

    @Test
    fun closingReportsTheCheckboxUnderItsKeyAndGoesBack() {
        val events = ArrayList<SettingReturnEvent>()
        // Subscribing before the fragment opens means no event posted by the fragment can be
        // missed.
        val subscription = RxBus.listen(SettingReturnEvent::class.java).subscribe { events.add(it) }
        val view = show("KvkkMesaj", "", "kvkk", "Okudum, onaylıyorum")
        waitUntil { view.text(R.id.body).isNotEmpty() }
        // The checkbox starts unchecked because isChecked defaults to false. One click makes it
        // true, so the single expected event is ("kvkk", true).
        view.find<CheckBox>(R.id.check_box).performClick()
        view.find<View>(R.id.close_button).performClick()
        // Runs the main-thread work queued by the close click, such as popping the fragment,
        // before the subscription is disposed and the assertions run.
        shadowOf(Looper.getMainLooper()).idle()
        subscription.dispose()
        assertEquals(listOf("kvkk" to true), events.map { it.returnKey to it.checked })
        assertNull(activity.supportFragmentManager.findFragmentByTag("VelvaniaSettingViewerFragment"))
        // Closing removes only the fragment; the host activity stays open.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun anErrorShowsTheMessage() {
        // The key "Yok" is expected to produce the message "Ayar bulunamadı." as a toast, word for
        // word.
        show("Yok", "")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Ayar bulunamadı." }

        // ServerSocket(0) binds a free local port, and use closes it again. The base URL therefore
        // points at a port where nothing listens, so the next load fails to connect and the toast
        // is the app's generic error string rather than a server message.
        ApiConfig.baseUrl = ServerSocket(0).use { "http://127.0.0.1:${it.localPort}/" }
        val view = show("", "2", "kvkk", "Okudum")
        waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.something_went_wrong_try_again) }
        assertEquals(View.GONE, view.find<View>(R.id.title).visibility)
        assertEquals(View.GONE, view.find<View>(R.id.line).visibility)
        assertEquals(View.GONE, view.find<View>(R.id.check_box).visibility)
        // closing reports nothing for the checkbox the failed load left hidden
        val events = RxBus.listen(SettingReturnEvent::class.java).test()
        view.find<View>(R.id.close_button).performClick()
        events.assertNoValues()
    }
}
