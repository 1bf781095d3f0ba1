/*
 * Runs two chained Retrofit calls. start fetches the token and stores it in
 * AppSettings.UserSession, and only then requests the start settings. The settings are copied
 * field by field into SettingsStore before the view is told which way to go, since SplashNavigator
 * later reads showCountry from there. A response without a token or without data goes to
 * onTokenFailed with the backend's message or the HTTP status text, and transport failures go
 * through failed.
 */
package com.velvania.shopper.app_modules.app_opening

import android.content.Context
import android.net.ConnectivityManager
import com.velvania.shopper.ApiConfig
import com.velvania.shopper.AppSettings
import com.velvania.shopper.SettingsStore
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.model.response.InitResponse
import com.velvania.shopper.model.response.ResponseItem
import com.velvania.shopper.network.service.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Gets the app's token and then the store's start settings from the backend and keeps them;
 * then the splash goes on (onTokenReceived) or opens the web app (onNavigationReady). A failure
 * is told as a missing connection when the device is offline, otherwise as a token failure.
 */
class SplashPresenter(private val view: SplashView) {

    /**
     * This must run first, because loadSettings is reached only from a successful token response.
     */
    fun start() {
        ApiClient.getService().getToken(ApiConfig.HeaderMapFactory.createHeaderMap()).enqueue(object : Callback<ResponseItem> {
            override fun onResponse(call: Call<ResponseItem>, response: Response<ResponseItem>) {
                // Takes the token of the first data item. An empty list, a missing body or a null
                // token all count as failure.
                val token = response.body()?.data?.firstOrNull()?.token
                if (token == null) {
                    // Falls back to the HTTP status message when the body or its message is null.
                    view.onTokenFailed(response.body()?.message ?: response.message())
                } else {
                    AppSettings.UserSession.token = token
                    loadSettings()
                }
            }

            override fun onFailure(call: Call<ResponseItem>, t: Throwable) = failed(t)
        })
    }

    private fun loadSettings() {
        ApiClient.getService().getInit(ApiConfig.HeaderMapFactory.createHeaderMap()).enqueue(object : Callback<InitResponse> {
            override fun onResponse(call: Call<InitResponse>, response: Response<InitResponse>) {
                val data = response.body()?.data
                // Without data nothing is kept, and the same onTokenFailed path is used as for a
                // missing token.
                if (data == null) {
                    view.onTokenFailed(response.body()?.message ?: response.message())
                    return
                }
                keep(data)
                // This is decided after keep, because webApp comes from this response.
                if (SettingsStore.webApp) view.onNavigationReady(true) else view.onTokenReceived()
            }

            override fun onFailure(call: Call<InitResponse>, t: Throwable) = failed(t)
        })
    }

    /**
     * Lists that arrive null are stored as empty lists, and myAccountHeartType and refundFormUrl
     * get defaults, so readers of SettingsStore never see null for those. The other fields are
     * copied exactly as they come.
     */
    private fun keep(data: InitResponse.DataBean) {
        SettingsStore.languageList = data.language_list ?: listOf()
        SettingsStore.currencyList = data.currency_list ?: listOf()
        SettingsStore.showLanguage = data.show_language
        SettingsStore.showCurrency = data.show_currency
        SettingsStore.showCountry = data.show_country
        SettingsStore.forceLogin = data.force_login
        SettingsStore.webApp = data.web_app
        SettingsStore.siteVersion = data.site_version
        SettingsStore.stockOutProductHide = data.stock_out_product_hide
        SettingsStore.hideMicrophoneIconFromSearchbar = data.hide_microphone_icon_from_searchbar
        SettingsStore.hideBarcodeIconFromSearchbar = data.hide_barcode_icon_from_searchbar
        SettingsStore.autoSelectFirstVariant = data.auto_select_first_variant
        SettingsStore.variantAsPhoto = data.variant_as_photo
        SettingsStore.showBasketStockUnit = data.show_basket_stock_unit
        SettingsStore.minImageRatio = data.min_image_ratio
        SettingsStore.myAccountHeartType = data.my_account_heart_type ?: "heart"
        SettingsStore.refundFormUrl = data.refund_form_url ?: ""
        SettingsStore.productRunningOutCount = data.product_running_out_count
        SettingsStore.showBranchOffices = data.show_branch_offices
        SettingsStore.activeCouponList = data.is_active_coupon_list
        SettingsStore.appVariables = data.app_variables
        SettingsStore.contactInformationList = data.contact_information_list ?: arrayListOf()
        SettingsStore.stockAlarmTag = data.stock_alarm_tag
        SettingsStore.priceAlarmTag = data.price_alarm_tag
        SettingsStore.favoriteTag = data.favorite_tag
        SettingsStore.relatedProductsTag = data.related_products_tag
        SettingsStore.minOrderCounts = data.product_min_order_count_settings
        SettingsStore.basketItems = data.basket_items ?: arrayListOf()
        SettingsStore.addressFields = data.address_fields ?: arrayListOf()
    }

    /**
     * When the active network reports connected, the throwable's localized message goes to
     * onTokenFailed. Otherwise, including when there is no active network, showConnectionWarning
     * is called instead.
     */
    private fun failed(t: Throwable) {
        val connectivity = VelvaniaApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (connectivity.activeNetworkInfo?.isConnected == true) {
            view.onTokenFailed(t.localizedMessage ?: "")
        } else {
            view.showConnectionWarning()
        }
    }
}
