package com.velvania.shopper

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.gson.JsonObject
import com.velvania.backend.BackendServer
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** For the start, main screen and login tests: the backend stand-in and waiting for the app. */
object StartSupport {

    /** Starts a fresh backend stand-in and points the app at it; returns its seed data to change. */
    fun startBackend(): JsonObject {
        ApiConfig.baseUrl = BackendServer.start()
        return BackendServer.store().seed
    }

    /** Runs the main looper until the condition holds (the backend answers on okhttp threads). */
    fun waitUntil(condition: () -> Boolean) {
        // After 30 s the assertion fails with "timed out".
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            // Looper time and real time both advance. The real sleep lets okhttp threads post
            // their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * Only the most recent dialog is seen, and only while it is showing. An older one still
     * showing behind a dismissed newer one is missed.
     */
    fun openDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** Waits for a dialog whose title is this string in the dialog's own language. */
    fun waitForDialog(title: Int): AlertDialog {
        // The title is resolved in the dialog's own context, so a language switched inside the app
        // is compared correctly.
        waitUntil { (openDialog() as? AlertDialog)?.let { it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString() == it.context.getString(title) } == true }
        return openDialog() as AlertDialog
    }

    /** Picks an item of a list dialog as a tap does. */
    fun pick(dialog: AlertDialog, position: Int) {
        // The listener gets only the position. The view is null and the id is 0.
        dialog.listView.performItemClick(null, position, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    fun waitForStarted(): Intent {
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns, so each started intent is returned
        // once.
        waitUntil { intent = nextStarted(); intent != null }
        return intent!!
    }

    fun texts(view: View): List<String> = when {
        !view.isShown -> listOf()
        // Unlike StartApp's version, blank texts are kept and fields show their raw text.
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)
}
