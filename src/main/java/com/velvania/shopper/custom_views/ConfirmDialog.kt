/*
 * Builds a confirmation dialog in code, with no layout resource. The constructor asks for a window
 * without a title bar, stacks a title, a message and a row of two buttons in a vertical
 * LinearLayout, and sets that as the content. After that, the setters only change those views. The
 * alias methods forward to setTitle, setMessage, setPositiveText and setPositiveListener. A null
 * context fails at once, because the constructor passes context!! to Dialog.
 */
package com.velvania.shopper.custom_views

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.velvania.aniyuzuk.R

/**
 * A title, a message and a positive button, plus a negative one once it is given a text or a
 * listener. Buttons don't close the dialog by themselves; their listeners do.
 */
class ConfirmDialog(context: Context?) : Dialog(context!!) {

    /**
     * Callback for either button; it is wrapped in a View click listener, so each set call
     * replaces the earlier listener on that button.
     */
    interface ButtonClickListener {
        fun onButtonClick()
    }

    private val titleView = TextView(getContext())
    private val messageView = TextView(getContext())
    private val negativeButton = Button(getContext())
    private val positiveButton = Button(getContext())

    init {
        // Must run before setContentView, because Android rejects window features requested after
        // content is added; with no title bar, setTitle writes into titleView instead.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // 16 dp in pixels, truncated: density 2.0 gives 32 px and density 1.5 gives 24.
        val padding = (16 * getContext().resources.displayMetrics.density).toInt()
        val layout = LinearLayout(getContext())
        layout.orientation = LinearLayout.VERTICAL
        layout.setPadding(padding, padding, padding, padding)
        titleView.typeface = AppTypefaces.getSemiBold()
        titleView.textSize = 18f
        layout.addView(titleView)
        messageView.setPadding(0, padding, 0, padding)
        layout.addView(messageView)
        val buttons = LinearLayout(getContext())
        // GONE rather than INVISIBLE, so it leaves no gap before the positive button until
        // setNegativeText or setNegativeListener shows it.
        negativeButton.visibility = View.GONE
        buttons.addView(negativeButton)
        positiveButton.setText(R.string.ok)
        buttons.addView(positiveButton)
        layout.addView(buttons)
        setContentView(layout)
    }

    override fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setTitleText(title: String) = setTitle(title)

    fun setMessage(message: String) {
        messageView.text = message
    }

    fun setMessageText(message: String) = setMessage(message)

    fun setPositiveText(text: String) {
        positiveButton.text = text
    }

    fun setButtonText(text: String) = setPositiveText(text)

    fun setPositiveListener(listener: ButtonClickListener) {
        positiveButton.setOnClickListener { listener.onButtonClick() }
    }

    fun setOnButtonClickListener(listener: ButtonClickListener) = setPositiveListener(listener)

    fun setButtonClickListener(listener: ButtonClickListener) = setPositiveListener(listener)

    fun setNegativeText(text: String) {
        negativeButton.text = text
        negativeButton.visibility = View.VISIBLE
    }

    fun setNegativeListener(listener: ButtonClickListener) {
        negativeButton.setOnClickListener { listener.onButtonClick() }
        negativeButton.visibility = View.VISIBLE
    }
}
