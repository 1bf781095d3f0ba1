/*
 * Sends a push through PushMessagingService on a separate thread. It then checks that the push
 * appears in the notification center reached from the account tab and that exactly one system
 * notification is posted with its title. Finally it checks that tapping the notification runs the
 * splash, which opens MainActivity with the link; that leads on to the product screen and marks
 * the notification read. Before the tap, the seed data is trimmed to one language and one currency
 * with country hidden, so the splash has nothing to ask.
 */
package com.velvania.shopper.push

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonArray
import com.velvania.aniyuzuk.R
import com.velvania.backend.BackendServer
import com.velvania.shopper.ApiConfig
import com.velvania.shopper.MainActivity
import com.velvania.shopper.StartSupport.waitForStarted
import com.velvania.shopper.app_modules.app_opening.SplashActivity
import com.velvania.shopper.app_modules.profile.AccountTestSupport
import com.velvania.shopper.app_modules.profile.AccountTestSupport.idleUntil
import com.velvania.shopper.app_modules.profile.AccountTestSupport.rowTexts
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push reaching the app's receiver, the notification center and the tap on the shown notification. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AccountTestSupport.startBackend()
    }

    /**
     * setup() takes the activity through create, start and resume; these activities are not
     * destroyed by this test.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get()

    private fun accountMenu(main: MainActivity): RecyclerView {
        // Switches to the account tab first, so the tab's fragment and its list exist.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_account
        return AccountTestSupport.accountTab(main).findViewById(R.id.recycler_view)!!
    }

    @Test
    fun aPushIsListedUnreadAndItsNotificationOpensItsLinkAndMarksItRead() {
        val link = ApiConfig.baseUrl + "urun/3"
        // The message data carries id, title, body and url, the fields checked below.
        val data = Bundle().apply {
            putString("id", "5")
            putString("title", "Kargoda")
            putString("body", "Siparişiniz yolda.")
            putString("url", link)
        }
        val receiver = Robolectric.buildService(PushMessagingService::class.java).create().get()
        // The push service hands messages over on its worker thread.
        Thread { receiver.onMessageReceived(RemoteMessage(data)) }.apply { start(); join() }

        val main = open(MainActivity::class.java)
        val menu = accountMenu(main)
        // The "(1)" suffix shows one unread notification.
        AccountTestSupport.clickRow(menu, "Bildirimler (1)")
        val center = main.supportFragmentManager.fragments.last().requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        idleUntil { rowTexts(center, R.id.title) == listOf("Kargoda") }
        assertEquals(listOf("Siparişiniz yolda."), rowTexts(center, R.id.body))

        // single() fails unless exactly one notification was posted.
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Kargoda", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // The tap starts the splash; a store with nothing to choose goes straight on to the link.
        val seed = BackendServer.store().seed
        // Keeps only the first language and the first currency. This must happen before the splash
        // opens and requests the start settings.
        seed.add("languages", JsonArray().apply { add(seed.getAsJsonArray("languages")[0]) })
        seed.add("currencies", JsonArray().apply { add(seed.getAsJsonArray("currencies")[0]) })
        seed.getAsJsonObject("settings").addProperty("show_country", false)
        // savedIntent is the intent held inside the notification's PendingIntent, so the splash
        // starts exactly as a tap would start it.
        open(SplashActivity::class.java, shadowOf(shown.contentIntent).savedIntent)
        // The splash must hand the push link on as the deep_link extra of the MainActivity it
        // starts.
        val linked = open(MainActivity::class.java, waitForStarted().also { assertEquals(link, it.getStringExtra("deep_link")) })
        idleUntil { shadowOf(linked).peekNextStartedActivity() != null }
        // The link ending in urun/3 opens the product with id "3".
        assertEquals("3", shadowOf(linked).nextStartedActivity.getStringExtra("product_id"))
        // The row title without a count shows that opening the link marked the notification read.
        idleUntil { "Bildirimler" in rowTexts(accountMenu(linked), R.id.title) }
    }
}
