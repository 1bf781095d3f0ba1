package com.velvania.shopper.app_modules.app_opening

import com.velvania.shopper.AppSettings
import com.velvania.shopper.SettingsStore

/**
 * The order of the splash steps: token -> language -> country (when the settings ask for it)
 * -> currency -> openApplication.
 */
class SplashNavigator(private val listener: SplashListener) {

    fun openNextStepAfterToken() {
        listener.selectLanguage()
    }

    /**
     * The country step is skipped when the settings do not ask for it. Both paths still pass
     * through openNextStepAfterCountry.
     */
    fun openNextStepAfterLanguage() {
        if (SettingsStore.showCountry) {
            listener.selectCountryManually()
        } else {
            openNextStepAfterCountry()
        }
    }

    /**
     * Every path to the currency step runs here, so first_time is cleared whether or not a country
     * was chosen.
     */
    fun openNextStepAfterCountry() {
        // Language and country are chosen by now, so later launches reuse them.
        AppSettings.UserSession.first_time = false
        listener.selectCurrency()
    }
}
