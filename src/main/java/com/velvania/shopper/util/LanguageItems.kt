package com.velvania.shopper.util

import com.velvania.shopper.model.LanguageItem
import java.util.Locale

/**
 * The item with its name in its own language ("tr" → "Türkçe"), whatever the app's language is;
 * a code the platform doesn't know keeps the stored name.
 */
fun LanguageItem.toUnlocalized(): LanguageItem {
    val locale = Locale(id)
    val ownName = locale.getDisplayLanguage(locale)
    // For a code it doesn't know, the platform returns the code itself ("xx" → "xx").
    if (ownName.isEmpty() || ownName.equals(id, ignoreCase = true)) return this
    // Capitalised by the language's own rules: "français" becomes "Français".
    return copy(name = ownName.substring(0, 1).uppercase(locale) + ownName.substring(1))
}
