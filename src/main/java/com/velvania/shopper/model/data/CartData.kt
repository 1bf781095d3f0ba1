package com.velvania.shopper.model.data

import com.velvania.shopper.model.ProductItem

/** What a screen asks the cart service for; subProductId is the chosen variant id or "". */
class AddCartData(
    val productId: String,
    val subProductId: String,
    val productMinOrderCount: Double,
    val productAddedFrom: String,
    val productItem: ProductItem
)

class FavoriteData(val productId: String, val subProductId: String, val title: String)

/**
 * Both ids start null and are set after construction, so readers must handle null.
 */
class AddAlarmData {
    var productId: String? = null
    var subProductId: String? = null
}

/** The cart badge's new count. */
class CartCountChangeData(val count: Double, val change: Boolean = true)
