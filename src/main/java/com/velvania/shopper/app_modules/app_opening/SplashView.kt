package com.velvania.shopper.app_modules.app_opening

/** What SplashPresenter tells the splash screen. */
interface SplashView {
    fun onTokenReceived()
    fun onTokenFailed(message: String)
    /**
     * SplashPresenter only calls this with true, in web-app mode.
     */
    fun onNavigationReady(ready: Boolean)
    fun showConnectionWarning()
}
