/*
 * Fetches a piece of server-side HTML content by the id passed in the starting intent and shows it
 * in a WebView, then routes every link tapped inside it through a mobile-link lookup that decides
 * which in-app screen or outside app should handle it. onCreate reads the id and calls
 * loadContent, which fetches the HTML, rewrites protocol-relative image sources and hands the
 * result to loadHtml. loadHtml configures the WebView, installs the client that intercepts
 * navigation, and loads the HTML. loadContent is started before initWebView, so loadHtml relies on
 * webView being set by the time the response arrives. When the link lookup fails or says no,
 * handleUrl is the fallback.
 */
package com.velvania.shopper.app_modules.content

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.velvania.aniyuzuk.R
import com.velvania.shopper.ApiConfig
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.AppSettings
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.app_modules.product_gallery.ProductGalleryFactory
import com.velvania.shopper.analytics.Analytics
import com.velvania.shopper.AppSettings.UserSession
import com.velvania.shopper.model.enum_.CustomerInformationScreenType
import com.velvania.shopper.model.response.ContentHtmlResponse
import com.velvania.shopper.model.response.MobileLinkResponseItem
import com.velvania.shopper.network.service.ApiClient
import com.velvania.shopper.ui.base.BaseActivity
import com.velvania.shopper.ui.customer.CustomerInfoFragmentFactory
import com.velvania.shopper.setting.SettingViewerFragment
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Toolkt
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.isPdf
import com.velvania.shopper.util.showShareOptions
import com.velvania.shopper.util.urlWithUserLoginSafety
import es.dmoral.toasty.Toasty
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContentHtmlWebActivity : BaseActivity() {

    private val logTag: String = "ContentHtmlWebActivity"

    /**
     * Stays null until initWebView runs; loadHtml's final load, onPause and onResume dereference
     * it with !!, so they must run after initWebView.
     */
    private var webView: WebView? = null

    /**
     * Holds an empty string when the extras lack "content_id", and stays null only when there are
     * no extras at all, in which case loadContent is never called.
     */
    private var contentId: String? = null

    /**
     * Remembers the last URL produced by urlWithUserLoginSafety. It starts empty, so the first
     * http(s) link always gets the rewritten form.
     */
    private var lastUrl: String = ""

    /**
     * initialize web view which is show html
     */
    private fun initWebView() {
        webView = findViewById(R.id.webview)
    }

    /**
     * Fallback for a tapped link that the mobile-link lookup could not resolve. http and https
     * links load inside this WebView, and any other scheme is handed to the system as an
     * ACTION_VIEW intent.
     */
    private fun handleUrl(url: String, view: WebView) {

        if (url.startsWith("http:") || url.startsWith("https:")) {


            val newUrl = url.urlWithUserLoginSafety()
            // If a second tap produces the same rewritten URL as the previous one, the raw URL is
            // loaded instead of the login-rewritten one.
            if (lastUrl != newUrl) {
                lastUrl = newUrl
                view.loadUrl(newUrl)
            } else {
                Logger.d(logTag, "bu url'e zaten kullanıcı girişi yapılmış.")
                view.loadUrl(url)
            }


        } else {
            Logger.d(logTag, "https ve ya http ile başlamıyor, farklı bir link olabilir. Dış bağlantı açılacak. ")
            // Parsing the URI or starting the activity can throw, for example when no app handles
            // the scheme. Such errors are only logged and the tap does nothing.
            try {
                view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Exception) {
                Logger.d(logTag, "url parse edilemiyor veya başka bir sorundan startActivity çalışmıyor.")
            }

        }
    }

    /**
     * load data form server we wait content-id in intent start activity
     */
    private fun loadContent() {
        // The loading indicator is hidden on each failure branch below, or by onPageFinished once
        // the HTML has loaded.
        showLoading()
        ApiClient.getService().getContentHtml(contentId, ApiConfig.HeaderMapFactory.createHeaderMap()).enqueue(object : Callback<ContentHtmlResponse> {
            override fun onResponse(call: Call<ContentHtmlResponse>, response: Response<ContentHtmlResponse>) {

                if (response.isSuccessful) {
                    // A null body makes this comparison false, so it is treated like a success
                    // flag of false.
                    if (response.body()?.success == true) {

                        // When the activity is no longer alive, nothing is loaded and the
                        // indicator is left as it is.
                        if (isActivityAlive()) {
                            // Throws if data or content is null even though success was true.
                            var content = response.body()!!.data!!.content!!
                            content = content.replace("src=\"//", "src=\"https://")
                            loadHtml(content)
                        }
                    } else {
                        Logger.c(logTag, "İtem false döndü")
                        hideLoading()
                    }
                } else {
                    Logger.c(logTag, "laod data response false")
                    hideLoading()
                }
            }

            override fun onFailure(call: Call<ContentHtmlResponse>, t: Throwable) {
                Logger.c(logTag, "load data : ${t.message}")
                hideLoading()
            }
        })
    }

    /**
     * load html to web view
     */
    private fun loadHtml(html: String?) {
        // Settings and the client are applied again on every call, not once at setup.
        webView?.settings?.setBuiltInZoomControls(true)
        webView?.settings?.defaultTextEncodingName = "utf-8"
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.displayZoomControls = false

        webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                hideLoading()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showLoading()
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // PDF links are opened outside the WebView through Toolkt, and returning true
                // stops the WebView from loading them itself.
                return if (url.isPdf()){
                    Toolkt.openPdf(url,view.context)
                    true
                }else {

                    // The lookup is asynchronous, so this branch returns true at once. The WebView
                    // never navigates by itself, and all navigation happens later in the callback.
                    val parameterMap: HashMap<String, Any> = ApiConfig.HeaderMapFactory.createHeaderMap()
                    parameterMap["link"] = url
                    ApiClient.getService().getMobileLink(parameterMap).enqueue(object : Callback<MobileLinkResponseItem> {
                        override fun onResponse(call: Call<MobileLinkResponseItem>, response: Response<MobileLinkResponseItem>) {

                            if (response.isSuccessful) {

                                // Throws if a successful response has no body.
                                val mobileLinkResponse = response.body()!!
                                if (mobileLinkResponse.success) {

                                    // These flags are built up over all returned items, and when a
                                    // type repeats, the later item overwrites the earlier one.
                                    var telNum: String? = null
                                    var isContentHtml = false
                                    var shouldCheckWebDomain = false
                                    // Starts true and becomes false once any item has type
                                    // "product". True leads to the gallery branch and false to the
                                    // product detail branch.
                                    var isProduct = true
                                    val arguments: HashMap<String, String?> = HashMap<String, String?>()
                                    for (i in 0 until mobileLinkResponse.data!!.size) {

                                        // Each item's type maps to its type_id, so duplicate types
                                        // keep the last id and a null type is stored under the key
                                        // "".
                                        arguments.put(
                                                mobileLinkResponse.data!![i].type
                                                        ?: "",
                                                mobileLinkResponse.data!![i].type_id
                                                        ?: ""
                                        )
                                        if (mobileLinkResponse.data!![i].type == "product") {
                                            isProduct = false
                                        } else if (mobileLinkResponse.data!![i].type == "tel") {
                                            telNum = mobileLinkResponse.data!![i].type_id
                                        } else if (mobileLinkResponse.data!![i].type == "page") {
                                            shouldCheckWebDomain = true
                                        } else if (mobileLinkResponse.data!![i].type == "content_html") {


                                            // Every "content_html" item with a non-null type_id
                                            // adds its own settings-viewer fragment for that id.
                                            mobileLinkResponse.data?.get(i)?.type_id?.let {
                                                supportFragmentManager.addFragment(
                                                    SettingViewerFragment.Companion.newInstance(
                                                        "", it, "", "",
                                                        false,
                                                        true
                                                    ),
                                                    "VelvaniaSettingViewerFragment"
                                                )
                                            }
                                            isContentHtml = true

                                        }
                                    }
                                    // Precedence is content_html first, then a non-empty tel, then
                                    // page, then the gallery when no product item exists, and
                                    // product detail last. For example, items [product:12,
                                    // tel:555] dial "tel:+555" and ignore the product.
                                    if (!isContentHtml) {
                                        if (!telNum.isNullOrEmpty()) {
                                            // A "+" is always prefixed to the number from type_id.
                                            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:+$telNum"))
                                            view.context.startActivity(intent)
                                        } else if (shouldCheckWebDomain) {
                                            //check web domain
                                            val sendIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                            // The link is opened in an outside app only when
                                            // showShareOptions returns a positive result;
                                            // otherwise an error toast is shown.
                                            if (sendIntent.showShareOptions(view.context.packageManager) > 0) {
                                                view.context.startActivity(sendIntent)
                                            } else {
                                                Toasty.error(
                                                    view.context,
                                                    view.context.resources
                                                        .getString(R.string.application_not_found_for_share)
                                                ).show()
                                            }
                                        } else if (isProduct) {
                                            //gallery'e git
                                            if (isActivityAlive()) {

                                                // For the KitabEvimiz app name, a link with no
                                                // product item opens the customer information
                                                // fragment instead of the gallery: Update when the
                                                // user is logged in, CustomerRegister otherwise.
                                                if (ApplicationsManager.appConfig().getAppName() == ApplicationsManager.AppName.KitabEvimiz) {
                                                    if (AppSettings.isUserLoggedIn())
                                                        supportFragmentManager.addFragment(CustomerInfoFragmentFactory.newInstance(CustomerInformationScreenType.Update, 88972), "CustomerInformationManagementFragment")
                                                    else
                                                        supportFragmentManager.addFragment(CustomerInfoFragmentFactory.newInstance(CustomerInformationScreenType.CustomerRegister, 88972), "CustomerInformationManagementFragment")
                                                } else
                                                    supportFragmentManager.addFragment(ProductGalleryFactory.newInstance(null, null, null, "", UserSession.userId, arguments), "ProductGalleryFragment")

                                            }
                                        } else {
                                            //product detail activity
                                            val detailIntent: Intent? = ProductDetailActivity.newIntent(
                                                this@ContentHtmlWebActivity,
                                                arguments["product"].toString(),
                                                UserSession.userId
                                            )
                                            // In this branch the arguments map always holds a
                                            // "product" key, though its value may be "" when
                                            // type_id was null. If newIntent returns null, nothing
                                            // opens.
                                            if (detailIntent != null) {
                                                startActivity(detailIntent)
                                                overridePendingTransition(
                                                        R.anim.slide_in_right_medium,
                                                        R.anim.nothing
                                                )
                                            }
                                        }
                                    }
                                } else {
                                    Logger.c(logTag, "false :")
                                    // A response whose success flag is false falls back to plain
                                    // URL handling.
                                    handleUrl(url, view)
                                }
                            } else {
                                // An error status opens the link as a failure does.
                                handleUrl(url, view)
                            }

                        }

                        // A network failure also falls back, so the link still opens either in the
                        // WebView or in an outside app.
                        override fun onFailure(call: Call<MobileLinkResponseItem>, t: Throwable) {
                            Logger.c(logTag, "failure : ${t.message}")
                            handleUrl(url, view)
                        }
                    })

                    true
                }

            }


        }

        // Stays empty when html is null, so a blank page is loaded.
        var htmlContentString = ""
        // In RTL mode the content is wrapped in a document with dir="rtl"; for example, "<p>x</p>"
        // becomes "<html dir="rtl"><body> <p>x</p> </body></html>".
        if (AppSettings.isRtl()) {
            html?.let {
                htmlContentString = "<html dir=\"rtl\"><body> $html </body></html>" //direction = right to left
            }
        } else {
            html?.let {
                htmlContentString = it //direction = left to right
            }
        }
        // The null base URL is why loadContent rewrites protocol-relative image sources
        // beforehand.
        webView!!.loadDataWithBaseURL(null, htmlContentString, "text/html", "utf-8", null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.simple_webview)

        //analytics-setup
        Analytics.trackScreen("icerik_sayfalari")

        // Without extras, no content is requested and the WebView stays empty.
        if (intent.extras != null) {
            contentId = if (intent.extras != null && intent.extras!!.containsKey("content_id")) {
                intent.extras!!.getString("content_id") ?: ""
            } else {
                ""
            }
            loadContent()
        }
        // Runs after loadContent has been enqueued, so webView is only assigned at this point.
        initWebView()
    }

    override fun onPause() {
        super.onPause()
        // Pausing and resuming are forwarded to the WebView; both assume initWebView has already
        // run in onCreate.
        webView!!.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView!!.onResume()
    }
}
