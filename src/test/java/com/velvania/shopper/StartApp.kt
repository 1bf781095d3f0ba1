/*
 * Starts the app for the start command and records where it comes to rest. start points the API at
 * the local backend and applies the store options to its seed. It then builds each activity from
 * the intent that started it and lets it run through settle until the app either opens another
 * activity or its screen stops changing. describe turns the last activity and any open dialog into
 * text, using texts and lists to walk the view trees. screenshot draws the same state to a PNG
 * under target.
 */
package com.velvania.shopper

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.velvania.backend.BackendServer
import com.velvania.shopper.StartSupport.openDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URL
import java.time.Duration

/**
 * The start command's host (start.sh, not a test): starts the backend stand-in, launches the
 * manifest's launcher activity as Android does, follows the activities the app opens, and when the
 * app waits for the person prints what is on the screen and saves a screenshot. It taps nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        // Both the API URL and the site URL point at the local backend.
        ApiConfig.baseUrl = BackendServer.start()
        ApiConfig.siteUrl = ApiConfig.baseUrl
        storeOptions()
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var current: ActivityController<out Activity>? = null
        while (intent != null) {
            current?.let {
                // The previous activity is destroyed when it is finishing or when the new intent
                // clears the task. Otherwise it is only paused and stopped, as if it stayed on the
                // back stack.
                if (it.get().isFinishing || intent!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) it.pause().stop().destroy()
                else it.pause().stop()
            }
            // setup takes the new activity through create, start and resume.
            current = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()
            intent = settle(current.get())
        }
        val activity = current!!.get()
        val screen = describe(activity)
        File("target").mkdirs()
        File("target/start-screen.txt").writeText(screen)
        screenshot(activity, File("target/start-screen.png"))
        println(screen)
    }

    /**
     * The stand-in's data can be changed from the command line: -Dstore.languages=tr,en (likewise
     * currencies, countries) keeps only those entries; -Dstore.<setting>=<json value> sets one of
     * the store's settings (e.g. -Dstore.show_country=false, -Dstore.web_app=true).
     */
    private fun storeOptions() {
        val seed = BackendServer.store().seed
        System.getProperties().stringPropertyNames().filter { it.startsWith("store.") }.forEach { name ->
            val key = name.removePrefix("store.")
            val value = System.getProperty(name)
            if (seed.get(key)?.isJsonArray == true) {
                // An entry is kept when its "id", or its "code" if it has no id, appears in the
                // comma-separated value. The seed's order is kept.
                val kept = seed.getAsJsonArray(key).filter { (it.asJsonObject.get("id") ?: it.asJsonObject.get("code")).asString in value.split(",") }
                seed.add(key, JsonArray().apply { kept.forEach { add(it) } })
            } else {
                // The value is parsed as JSON, so false, 5 or "text" keep their own types.
                seed.getAsJsonObject("settings").add(key, JsonParser.parseString(value))
            }
        }
    }

    /** Lets the app run until it opens another activity (its intent) or waits for the person (null). */
    private fun settle(activity: Activity): Intent? {
        // Settling lasts at most 30 seconds. It returns null once the described screen has stayed
        // the same for more than 2 seconds.
        var last = ""
        var unchangedSince = System.currentTimeMillis()
        val end = unchangedSince + 30_000
        while (System.currentTimeMillis() < end) {
            // idleFor moves the looper clock forward by 100 ms and runs the tasks that fall due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Reading nextStartedActivity takes the started intent, so the next round does not see
            // it again.
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
            val screen = describe(activity)
            if (screen != last) {
                last = screen
                unchangedSince = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - unchangedSince > 2_000) {
                return null
            }
            // The real sleep gives background work, such as replies from the backend, time to
            // arrive between idles.
            Thread.sleep(100)
        }
        return null
    }

    private fun describe(activity: Activity): String {
        val out = StringBuilder("Activity: ${activity.javaClass.name}\nTexts: ${texts(activity.window.decorView).joinToString(" | ")}\n")
        openDialog()?.let { dialog ->
            val root = dialog.window!!.decorView
            // The platform's alertTitle id is looked up by name, for use when the AppCompat id
            // finds nothing.
            val titleId = activity.resources.getIdentifier("alertTitle", "id", "android")
            val title = (root.findViewById<TextView>(androidx.appcompat.R.id.alertTitle) ?: root.findViewById(titleId))?.text?.toString() ?: ""
            val items = lists(root).flatMap { texts(it) }
            out.append("Dialog: $title\n")
            if (items.isNotEmpty()) out.append("  items: ${items.joinToString(" | ")}\n")
            // Texts that are already printed as the title or as list items are left out of the
            // other texts.
            val others = texts(root).filter { it != title && it !in items }
            if (others.isNotEmpty()) out.append("  texts: ${others.joinToString(" | ")}\n")
        }
        return out.toString()
    }

    private fun texts(view: View): List<String> = when {
        // A view that is not shown contributes nothing, and neither do its children.
        !view.isShown -> listOf()
        // A WebView draws nothing here: its page's text stands in for it.
        view is WebView && shadowOf(view).lastLoadedUrl != null ->
            listOf(URL(shadowOf(view).lastLoadedUrl).readText().replace(Regex("<[^>]+>"), " ").replace(Regex("\\s+"), " ").trim())
        // For example, an empty field with the hint "Email" reads "[Email]".
        view is EditText -> listOf("[${view.text.ifEmpty { view.hint ?: "" }}]")
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }

    private fun lists(view: View): List<View> = when {
        // The walk stops at a list view and does not go into its rows, which texts reads later.
        view is AdapterView<*> || view is androidx.recyclerview.widget.RecyclerView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> listOf()
    }

    /** The activity's window, and an open dialog over it on a dimmed background. */
    private fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        // With w360dp-h640dp at xhdpi (2 pixels per dp), the window and this bitmap are 720 by
        // 1280 pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        openDialog()?.let { dialog ->
            val dialogRoot = dialog.window!!.decorView
            // The whole window is covered with black at alpha 128 of 255, which dims it to about
            // half.
            canvas.drawColor(Color.argb(128, 0, 0, 0))
            canvas.save()
            // This centres the dialog. For example, a 600-pixel-wide dialog in a 720-pixel window
            // starts 60 pixels from the left.
            canvas.translate((root.width - dialogRoot.width) / 2f, (root.height - dialogRoot.height) / 2f)
            dialogRoot.draw(canvas)
            canvas.restore()
        }
        // PNG is lossless, and the quality value of 100 is ignored for it.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
