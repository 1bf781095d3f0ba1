/*
 * Robolectric tests that sign a user in, open MainActivity's account tab and go through the
 * ProfileFragment list to one settings screen. They then fill in its fields and press save. Each
 * save waits for its exact toast, then checks the result: the new name shown on the tab, or which
 * password the login screen accepts. Every activity controller the tests build is collected in
 * opened and taken down after each test.
 */
package com.velvania.shopper.ui.account

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvania.aniyuzuk.R
import com.velvania.shopper.MainActivity
import com.velvania.shopper.app_modules.login_logout.LoginActivity
import com.velvania.shopper.app_modules.profile.AccountTestSupport
import com.velvania.shopper.app_modules.profile.AccountTestSupport.idleUntil
import com.velvania.shopper.app_modules.profile.AccountTestSupport.rowTexts
import com.velvania.shopper.app_modules.profile.ProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** My account's settings (personal information, password), opened from the account tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "tr")
class AccountSettingsTest {

    private lateinit var activity: MainActivity
    /**
     * Filled by openMain and signsIn. tearDown pauses, stops and destroys each controller inside
     * runCatching, so one that fails a lifecycle step does not stop the rest from being torn down.
     */
    private val opened = ArrayList<ActivityController<*>>()

    @Before
    fun setUp() {
        // The backend is started before signIn runs, so the sign-in has a server to talk to.
        AccountTestSupport.startBackend()
        AccountTestSupport.signIn()
    }

    @After
    fun tearDown() = opened.forEach { runCatching { it.pause().stop().destroy() } }

    /** The account tab, then its name (the account settings), then the settings row with this title: the screen it opens. */
    private fun openSetting(tab: View, row: String): View {
        tab.findViewById<View>(R.id.account_container)!!.performClick()
        idleUntil { activity.supportFragmentManager.fragments.last() is ProfileFragment }
        val list = activity.supportFragmentManager.fragments.last().requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // The row's position among the titles from rowTexts is used as the child index. If no row
        // has that title, indexOf gives -1, getChildAt returns null, and the click throws.
        list.getChildAt(rowTexts(list, R.id.title).indexOf(row)).performClick()
        // Waits until some fragment other than ProfileFragment is on top, meaning the row's screen
        // has opened, and returns that screen's view.
        idleUntil { activity.supportFragmentManager.fragments.last() !is ProfileFragment }
        return activity.supportFragmentManager.fragments.last().requireView()
    }

    private fun openTab(): View {
        activity = AccountTestSupport.openMain(opened)
        return AccountTestSupport.accountTab(activity)
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)!!.text.toString()

    private fun save(screen: View, message: String) {
        screen.findViewById<View>(R.id.save_button)!!.performClick()
        // A save that ends with any other toast keeps this wait going, so a wrong outcome shows up
        // as a failed wait.
        idleUntil { ShadowToast.getTextOfLatestToast() == message }
    }

    /** Signs in on the login screen as a user does; whether it was let in. */
    private fun signsIn(password: String): Boolean {
        // A new LoginActivity is built for each attempt and recorded, so tearDown also closes it.
        val login = Robolectric.buildActivity(LoginActivity::class.java).also { opened.add(it) }.setup().get()
        login.findViewById<TextView>(R.id.email_edit_text)!!.text = "deniz@velvania.test"
        login.findViewById<TextView>(R.id.password_edit_text)!!.text = password
        // Clears earlier toasts so that a refusal toast left by a previous signsIn call cannot end
        // this wait at once.
        ShadowToast.reset()
        login.findViewById<View>(R.id.login_button)!!.performClick()
        // The wait ends either when the login screen finishes, meaning the password was accepted,
        // or when its refusal toast appears. isFinishing then tells which of the two happened.
        idleUntil { login.isFinishing || ShadowToast.getTextOfLatestToast() == "E-posta adresi veya şifre hatalı." }
        return login.isFinishing
    }

    @Test
    fun theSavedNameShowsOnTheAccountTab() {
        val tab = openTab()
        val screen = openSetting(tab, "Kişisel Bilgilerim")
        idleUntil { text(screen, R.id.name_edit_text) == "Deniz Yılmaz" }
        assertEquals("deniz@velvania.test", text(screen, R.id.email_edit_text))
        assertEquals("05321234567", text(screen, R.id.phone_edit_text))

        screen.findViewById<TextView>(R.id.name_edit_text)!!.text = "Deniz Kaya"
        save(screen, "Bilgileriniz güncellendi.")
        // The tab view was taken before the settings screen opened, and it is expected to show the
        // saved name without being reopened.
        idleUntil { text(tab, R.id.user_name_text_view) == "Deniz Kaya" }
    }

    @Test
    fun aWrongCurrentPasswordIsRefusedAndTheOldOneStillSignsIn() {
        val screen = openSetting(openTab(), "Şifre Değiştir")
        screen.findViewById<TextView>(R.id.current_password_edit_text)!!.text = "Yanlis123"
        screen.findViewById<TextView>(R.id.new_password_edit_text)!!.text = "Yeni4567"
        save(screen, "Mevcut şifreniz hatalı.")
        // After the refused change, the old password still signs in, so a failed change stored
        // nothing.
        assertTrue(signsIn("Velvania123"))

        // The same screen is filled in again for a second save, this time with the right current
        // password. Afterwards only the new password is accepted.
        screen.findViewById<TextView>(R.id.current_password_edit_text)!!.text = "Velvania123"
        screen.findViewById<TextView>(R.id.new_password_edit_text)!!.text = "Yeni4567"
        save(screen, "Şifreniz değiştirildi.")
        assertFalse(signsIn("Velvania123"))
        assertTrue(signsIn("Yeni4567"))
    }
}
