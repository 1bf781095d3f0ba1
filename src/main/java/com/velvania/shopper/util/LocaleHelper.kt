package com.velvania.shopper.util

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Applies the app's language to a context's resources. */
object LocaleHelper {

    /**
     * For attachBaseContext: the context itself, its resources switched to the language. No configuration
     * context: its resources are cached by configuration, and a later setLocale on them would change them
     * for every later context made for that configuration.
     */
    fun onAttach(context: Context, language: String): Context = context.also { setLocale(it, language) }

    /** Switches the context's resources (and the default locale) to the language at once. */
    fun setLocale(context: Context, language: String) {
        val locale = Locale(language)
        // Also changes the default locale for the whole process, which formatting that uses the
        // default follows.
        Locale.setDefault(locale)
        // A copy, so the context's current configuration object is not changed.
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        // Sets the layout direction as well, so "ar" and "fa" lay out right to left.
        config.setLayoutDirection(locale)
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }
}
