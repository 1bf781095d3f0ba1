package com.velvania.shopper.app_modules.app_opening

/** The splash steps; SplashNavigator runs language, country and currency in that order. */
interface SplashListener {
    fun selectLanguage()
    fun setLanguage(languageCode: String)
    /**
     * Only asked when SettingsStore.showCountry is true; otherwise the navigator goes straight to
     * currency.
     */
    fun selectCountryManually()
    fun selectCurrency()
    fun openApplication()
}
