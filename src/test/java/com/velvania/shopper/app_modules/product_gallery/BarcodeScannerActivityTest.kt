/*
 * Checks the two ways the barcode scanner screen hands a code to MainActivity: a typed code, which
 * must be longer than three characters, and a camera result passed to handleResult. open grants
 * the camera permission before setup, so the activity starts as if the user had allowed it. The
 * second test then builds MainActivity from the intent the scanner started and reads the gallery
 * fragment it shows for the code.
 */
package com.velvania.shopper.app_modules.product_gallery

import android.Manifest
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.velvania.aniyuzuk.R
import com.velvania.shopper.MainActivity
import com.velvania.shopper.StartSupport.startBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BarcodeScannerActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun open(): BarcodeScannerActivity {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        return Robolectric.buildActivity(BarcodeScannerActivity::class.java).setup().get()
    }

    @Test
    fun aTypedCodeOfMoreThanThreeCharactersOpensMainWithIt() {
        val scanner = open()
        val field = scanner.requireViewById<EditText>(R.id.barcode_edittext)
        // Three characters is still too short: a toast names the error and no activity starts.
        field.setText("123")
        scanner.requireViewById<View>(R.id.manuel_barcode_button).performClick()
        assertEquals(app.getString(R.string.must_enter_valid_barcode), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
        // the keyboard's action key checks the length as the button does
        ShadowToast.reset()
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(app.getString(R.string.must_enter_valid_barcode), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)

        field.setText("8690001")
        scanner.requireViewById<View>(R.id.manuel_barcode_button).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertEquals("8690001", intent.getStringExtra("barcode"))
        // After handing the code on, the scanner finishes itself.
        assertTrue(scanner.isFinishing)
    }

    @Test
    fun aScannedCodeOpensMainWhichSearchesTheGalleryForIt() {
        // Only this test needs the server, because it goes on to MainActivity, whose gallery loads
        // products for the code.
        startBackend()
        val scanner = open()
        scanner.handleResult(Result("8690001", null, null, BarcodeFormat.EAN_13))
        // A scanned code turns the field's text red before anything is started.
        assertEquals(Color.RED, scanner.requireViewById<EditText>(R.id.barcode_edittext).currentTextColor)
        // The start is not immediate; advancing the main looper's clock 100 ms lets it happen
        // before the intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("8690001", intent.getStringExtra("barcode"))

        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val gallery = main.supportFragmentManager.findFragmentByTag("ProductGalleryFactory")!!
        // The code serves as both the gallery's header and its action id.
        assertEquals("8690001", gallery.requireArguments().getString("header"))
        assertEquals("8690001", gallery.requireArguments().getString("action_id"))
    }
}
