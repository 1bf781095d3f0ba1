package com.velvania.shopper.base.fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment

/** A page of the product detail's slidable pager. */
open class BasePageFragment : Fragment() {

    /** A page that is one text. */
    fun textPage(text: CharSequence?): View = TextView(requireContext()).also {
        it.text = text
        // setPadding takes pixels, so this is 32 px on every screen density.
        it.setPadding(32, 32, 32, 32)
    }
}
