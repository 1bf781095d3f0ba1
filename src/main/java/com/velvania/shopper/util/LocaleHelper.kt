package com.velvania.shopper.util

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Applies the app's language to a context's resources. */
object LocaleHelper {

    /** For attachBaseContext: a context whose resources use the language. */
    fun onAttach(context: Context, language: String): Context = setLocale(context, language)

    /** Switches the context's resources (and the default locale) to the language at once. */
    fun setLocale(context: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
        return context.createConfigurationContext(config)
    }
}
