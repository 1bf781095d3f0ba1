package com.velvania.shopper.ui.base

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.velvania.shopper.AppSettings
import com.velvania.shopper.util.LocaleHelper

/** Base of the app's activities: the chosen language, and a progress indicator over the content. */
open class BaseActivity : AppCompatActivity() {

    private var progress: ProgressBar? = null

    override fun attachBaseContext(newBase: Context) {
        // attachBaseContext runs before onCreate, so every resource this activity loads, inflated
        // layouts included, uses the session language.
        super.attachBaseContext(LocaleHelper.onAttach(newBase, AppSettings.UserSession.language))
    }

    /** Shows the layout with a progress indicator over it, hidden until showLoading. */
    fun setContentLayout(layoutId: Int) {
        // The layout goes into a FrameLayout so the progress bar, added after it, is drawn over
        // the content, centred.
        val root = FrameLayout(this)
        layoutInflater.inflate(layoutId, root, true)
        progress = ProgressBar(this).also {
            it.visibility = View.GONE
            root.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        setContentView(root)
    }

    /**
     * Does nothing until setContentLayout has made the progress bar.
     */
    fun showLoading() {
        progress?.visibility = View.VISIBLE
    }

    fun hideLoading() {
        progress?.visibility = View.GONE
    }

    /**
     * False from the moment finish() is called, before the activity is actually destroyed.
     */
    fun isActivityAlive(): Boolean = !isFinishing && !isDestroyed
}
