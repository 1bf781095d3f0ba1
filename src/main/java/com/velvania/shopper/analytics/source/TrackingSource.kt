package com.velvania.shopper.analytics.source

/** The page a screen is opened from, handed to it as its "previous page". */
object TrackingSource {
    /**
     * Handed on as plain strings, so renaming one changes what later screens receive.
     */
    const val productDetail = "product_detail"
    const val similarProducts = "similar_products"
}
