/*
 * Makes a bare WebView the fragment's whole view and loads the url stored in the arguments, with
 * the zoom behaviour taken from one stored flag.
 */
package com.velvania.shopper.app_modules.product_detail.slidable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.velvania.shopper.base.fragment.BasePageFragment

/** A page showing a web page; fitToScreen zooms it out to the page's width. */
class UrlContentFragment : BasePageFragment() {

    companion object {
        fun newInstance(url: String, fitToScreen: Boolean) = UrlContentFragment().apply {
            arguments = Bundle().also {
                it.putString("url", url)
                it.putBoolean("fit_to_screen", fitToScreen)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).also {
            // Both settings follow the same flag. A wide viewport lets the page lay out at its own
            // width, and overview mode zooms out so that width fits the screen; false turns both
            // off.
            it.settings.loadWithOverviewMode = requireArguments().getBoolean("fit_to_screen")
            it.settings.useWideViewPort = requireArguments().getBoolean("fit_to_screen")
            // A missing url loads an empty string.
            it.loadUrl(requireArguments().getString("url", ""))
        }
}
