package com.velvania.shopper.app_modules.app_opening

/** The splash steps SplashNavigator runs, in its order. */
interface SplashListener {
    fun selectLanguage()
    fun setLanguage(languageCode: String)
    fun selectCountryManually()
    fun selectCurrency()
    fun openApplication()
}
