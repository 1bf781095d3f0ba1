/*
 * Robolectric tests of LoginActivity's email and password form against the backend from
 * startBackend. login starts the activity with the caller's intent, fills both fields and taps the
 * button. The tests then check the session, the LoginStatusEvent on RxBus, the toast, and whether
 * the activity finishes.
 */
package com.velvania.shopper.app_modules.login_logout

import android.content.Intent
import com.velvania.aniyuzuk.R
import com.velvania.shopper.AppSettings
import com.velvania.shopper.StartSupport.nextStarted
import com.velvania.shopper.StartSupport.startBackend
import com.velvania.shopper.StartSupport.waitUntil
import com.velvania.shopper.events.LoginStatusEvent
import com.velvania.shopper.events.RxBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        startBackend()
    }

    private fun login(intent: Intent, email: String, password: String): LoginActivity {
        // setClass keeps the caller's extras, such as "request_code", while pointing the intent at
        // LoginActivity.
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent.setClass(app, LoginActivity::class.java)).setup().get()
        activity.findViewById<android.widget.EditText>(R.id.email_edit_text)!!.setText(email)
        activity.findViewById<android.widget.EditText>(R.id.password_edit_text)!!.setText(password)
        activity.findViewById<android.view.View>(R.id.login_button)!!.performClick()
        return activity
    }

    @Test
    fun signingInReturnsToTheCallerWithTheEvent() {
        // The subscription starts before the login so that the one event is recorded.
        val events = RxBus.listen(LoginStatusEvent::class.java).test()
        val activity = login(Intent().putExtra("request_code", 5), "deniz@velvania.test", "Velvania123")
        waitUntil { activity.isFinishing }
        assertTrue(AppSettings.UserSession.isLoggedIn())
        assertEquals(5, events.values().single().requestCode)
        assertTrue(events.values().single().data)
        // After a successful login the activity finishes back to its caller, starts nothing new,
        // and echoes the request code in the event.
        assertNull(nextStarted())
    }

    @Test
    fun aWrongPasswordShowsTheBackendsMessage() {
        val activity = login(Intent(), "deniz@velvania.test", "yanlis")
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        // The backend's error text is shown as it is, and the activity stays open.
        assertEquals("E-posta adresi veya şifre hatalı.", ShadowToast.getTextOfLatestToast())
        assertFalse(AppSettings.UserSession.isLoggedIn())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun anEmptyFieldIsRefused() {
        login(Intent(), "deniz@velvania.test", "")
        // Asserted without waiting, so the empty field is refused at the click itself, before any
        // request.
        assertEquals(app.getString(R.string.fill_email_and_password), ShadowToast.getTextOfLatestToast())
        assertFalse(AppSettings.UserSession.isLoggedIn())
    }
}
