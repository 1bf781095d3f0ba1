/*
 * Robolectric tests for MainActivity. One starts the app from the launcher through the splash
 * screen into MainActivity and checks that each bottom tab shows a fragment tagged "tab_<itemId>".
 * One checks that the basket badge count appears after signing in from the account tab. One checks
 * that a fragment published on RxBus opens over the tabs and that back closes it without finishing
 * the activity. Each test first starts a backend whose data the app loads.
 */
package com.velvania.shopper

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonArray
import com.velvania.aniyuzuk.R
import com.velvania.shopper.StartSupport.startBackend
import com.velvania.shopper.StartSupport.texts
import com.velvania.shopper.StartSupport.waitForStarted
import com.velvania.shopper.StartSupport.waitUntil
import com.velvania.shopper.app_modules.app_opening.SplashActivity
import com.velvania.shopper.app_modules.login_logout.LoginActivity
import com.velvania.shopper.app_modules.profile.AccountTestSupport
import com.velvania.shopper.events.NotificationCenterEvent
import com.velvania.shopper.events.RxBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theLauncherLeadsToMainWhichShowsItsTabs() {
        val seed = startBackend()
        // The seed the backend serves is cut down to its first language and first currency, and
        // show_country is turned off before the splash starts.
        seed.add("languages", JsonArray().apply { add(seed.getAsJsonArray("languages")[0]) })
        seed.add("currencies", JsonArray().apply { add(seed.getAsJsonArray("currencies")[0]) })
        seed.getAsJsonObject("settings").addProperty("show_country", false)
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        // waitForStarted gives the intent the splash started, so MainActivity is built as that
        // launch would build it.
        val main = Robolectric.buildActivity(MainActivity::class.java, waitForStarted()).setup().get()
        // This runs the queued main-looper work so the pending fragment transactions are committed
        // before the views are read.
        shadowOf(Looper.getMainLooper()).idle()
        val navigation = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        val tabs = (0 until navigation.menu.size()).map { navigation.menu.getItem(it) }
        // The shown texts of the navigation view must be exactly the menu titles, in menu order.
        assertEquals(tabs.map { it.title.toString() }, texts(navigation))
        // Each tab shows its own screen alone.
        tabs.forEach { tab ->
            navigation.selectedItemId = tab.itemId
            shadowOf(Looper.getMainLooper()).idle()
            // Exactly one visible fragment must remain, tagged with the selected tab's id.
            assertEquals(listOf("tab_${tab.itemId}"), main.supportFragmentManager.fragments.filter { it.isVisible }.map { it.tag })
        }
    }

    @Test
    fun theBasketBadgeShowsTheCartsCountAfterASignInFromTheAccountTab() {
        AccountTestSupport.startBackend()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navigation = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        navigation.selectedItemId = R.id.tab_account
        AccountTestSupport.idleUntil { true }
        // A missing badge and a hidden badge both count as no badge.
        assertNull(navigation.getBadge(R.id.tab_basket)?.takeIf { it.isVisible })

        main.supportFragmentManager.findFragmentByTag("tab_${R.id.tab_account}")!!.requireView().findViewById<View>(R.id.login_button)!!.performClick()
        // The intent that the login button started is used to build LoginActivity.
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        login.findViewById<TextView>(R.id.email_edit_text)!!.text = "deniz@velvania.test"
        login.findViewById<TextView>(R.id.password_edit_text)!!.text = "Velvania123"
        login.findViewById<View>(R.id.login_button)!!.performClick()
        // waitUntil keeps checking until the sign-in has led to a visible badge.
        waitUntil { navigation.getBadge(R.id.tab_basket)?.isVisible == true }
        // The backend's cart for this account is expected to hold one item.
        assertEquals(1, navigation.getBadge(R.id.tab_basket)!!.number)
    }

    @Test
    fun aPublishedScreenShowsOverTheTabsAndBackReturns() {
        startBackend()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = Fragment()
        // MainActivity is expected to add the fragment carried by a NotificationCenterEvent over
        // its tabs.
        RxBus.publish(NotificationCenterEvent(screen))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isAdded)

        // Back must remove the published screen and leave the activity running.
        main.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(screen.isAdded)
        assertFalse(main.isFinishing)
        // No fragment may be left under the tag "Fragment".
        assertNull(main.supportFragmentManager.findFragmentByTag("Fragment"))
    }
}
