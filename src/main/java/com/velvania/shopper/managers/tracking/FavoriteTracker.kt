package com.velvania.shopper.managers.tracking

import com.velvania.shopper.util.Logger

/** The shop's cart and search tracker, a plain stand-in: the searches go to the app log. */
object FavoriteTracker {
    object CartAnalytics {
        /**
         * The term is written to the log exactly as typed.
         */
        fun trackSearch(term: String) = Logger.d("CartAnalytics", "search: $term")

        fun trackBarcodeSearch(barcode: String) = Logger.d("CartAnalytics", "barcode search: $barcode")
    }
}
