/*
 * Builds a favorites row from a product.
 */
package com.velvania.shopper.model.extension

import com.velvania.shopper.db.model.FavoriteModel
import com.velvania.shopper.model.ProductItem

fun ProductItem.toFavoriteModel(): FavoriteModel = FavoriteModel().also {
    // orEmpty keeps the non-null primary key filled when the product has no id.
    it.productId = id.orEmpty()
    it.title = title
    it.image = image?.small
    it.price = price_sell
    it.currency = currency
}
