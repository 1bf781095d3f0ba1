/*
 * Turns the app's event classes into Firebase Analytics events: each public method picks an event
 * name and string parameters, and log packs them into a Bundle. Several methods are second names
 * for others, so both call styles send the same event. Numbers travel as their toString text, not
 * as numeric values.
 */
package com.velvania.shopper.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.velvania.shopper.VelvaniaApplication

/** The app's analytics events, sent to Firebase Analytics. */
object Analytics {

    /**
     * LanguageEvent and CurrencyEvent are open so the change events share their fields and go
     * through the same log methods.
     */
    open class LanguageEvent(val language: String, val source: String, val detail: String)

    class LanguageChangeEvent(language: String, source: String, detail: String) : LanguageEvent(language, source, detail)

    open class CurrencyEvent(val currencyId: String, val source: String, val detail: String)

    class CurrencyChangeEvent(currencyId: String, source: String, detail: String) : CurrencyEvent(currencyId, source, detail)

    class ButtonClickEvent(val name: String)

    class SearchEvent(val term: String, val kind: String)

    class ProductEvent(
        val id: String?,
        val title: String?,
        val categoryName: String,
        val imageUrl: String,
        val price: Double,
        val currency: String,
        val quantity: Double
    )

    @JvmStatic
    fun trackScreen(screenName: String) = log("screen_view", "screen_name" to screenName)

    @JvmStatic
    fun logScreen(screenName: String) = trackScreen(screenName)

    fun logLanguageEvent(event: LanguageEvent) =
        log("language_change", "language" to event.language, "source" to event.source, "detail" to event.detail)

    fun logLanguageChange(event: LanguageEvent) = logLanguageEvent(event)

    fun logCurrencyEvent(event: CurrencyEvent) =
        log("currency_change", "currency" to event.currencyId, "source" to event.source, "detail" to event.detail)

    fun logCurrencyChange(event: CurrencyEvent) = logCurrencyEvent(event)

    fun logButtonClick(event: ButtonClickEvent) = log("button_click", "button" to event.name)

    fun trackEvent(event: SearchEvent) = log("search", "search_term" to event.term, "kind" to event.kind)

    fun track(event: SearchEvent) = trackEvent(event)

    fun logFavoritesView() = log("view_favorites")

    /**
     * A null id or title becomes an empty string, so the event carries every parameter either way.
     */
    fun logRemoveFromFavorites(id: String?, title: String?, variantName: String, categoryId: String, categoryName: String) =
        log("remove_from_favorites", "item_id" to id.orEmpty(), "item_name" to title.orEmpty(), "item_variant" to variantName,
            "item_category_id" to categoryId, "item_category" to categoryName)

    /**
     * Price and quantity are sent as text, so a quantity of 2.0 arrives as "2.0".
     */
    fun logAddToCart(event: ProductEvent) =
        log("add_to_cart", "item_id" to event.id.orEmpty(), "item_name" to event.title.orEmpty(), "item_category" to event.categoryName,
            "image_url" to event.imageUrl, "price" to event.price.toString(), "currency" to event.currency, "quantity" to event.quantity.toString())

    /**
     * Every parameter goes in through putString, and getInstance is called with the application
     * context for each event.
     */
    private fun log(name: String, vararg params: Pair<String, String>) {
        val bundle = Bundle()
        params.forEach { bundle.putString(it.first, it.second) }
        FirebaseAnalytics.getInstance(VelvaniaApplication.getContext()).logEvent(name, bundle)
    }
}
