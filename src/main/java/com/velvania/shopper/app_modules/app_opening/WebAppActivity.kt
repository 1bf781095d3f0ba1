package com.velvania.shopper.app_modules.app_opening

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.velvania.shopper.ApiConfig

/** Web-app mode: the shop's site in a WebView instead of the app's screens. */
class WebAppActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        // The site is the whole app in this mode, so its scripts must run.
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        webView.loadUrl(ApiConfig.siteUrl)
    }
}
