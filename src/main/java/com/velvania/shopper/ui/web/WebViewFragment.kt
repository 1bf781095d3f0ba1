/*
 * Reads the url that newInstance stores in the arguments and loads it into the layout's web_view.
 */
package com.velvania.shopper.ui.web

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.velvania.aniyuzuk.R

/**
 * Shows the page at the given url.
 */
class WebViewFragment : Fragment(R.layout.fragment_webview) {
    companion object {
        fun newInstance(url: String): WebViewFragment {
            return WebViewFragment().apply {
                arguments = Bundle().apply { putString("url", url) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument becomes an empty string. A layout without web_view loads nothing.
        view.findViewById<WebView>(R.id.web_view)?.loadUrl(arguments?.getString("url").orEmpty())
    }
}
