package com.velvania.shopper.app_modules.app_opening

import android.content.Context
import android.net.ConnectivityManager
import com.velvania.shopper.AppSettings
import com.velvania.shopper.SettingsStore
import com.velvania.shopper.network.ApiClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Gets the app's token and init settings from the backend and stores them; then the splash
 * goes on (onTokenReceived), or opens the web app (onNavigationReady), or reports the failure.
 */
class SplashPresenter(private val activity: SplashActivity) {

    fun start() {
        ApiClient.getApiService().getInit(ApiConfig.HeaderMapFactory.createHeaderMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val init = response.data
                if (response.success != true || init == null) {
                    activity.onTokenFailed(response.message ?: "")
                    return@subscribe
                }
                AppSettings.UserSession.token = init.token
                SettingsStore.languageList = init.settings.languages
                SettingsStore.currencyList = init.settings.currencies
                SettingsStore.showCountry = init.settings.showCountry
                SettingsStore.forceLogin = init.settings.forceLogin
                SettingsStore.webApp = init.settings.webApp
                if (SettingsStore.webApp) activity.onNavigationReady(true) else activity.onTokenReceived()
            }, {
                if (isConnected()) activity.onTokenFailed(it.localizedMessage ?: "") else activity.showConnectionWarning()
            })
    }

    private fun isConnected(): Boolean {
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivity.activeNetworkInfo?.isConnected == true
    }
}
