/*
 * Callbacks through which FavoritesPresenter reports each outcome of loading favourites, removing
 * one or adding one to the cart.
 */
package com.velvania.shopper.app_modules.favorite

import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.model.data.AddCartData
import com.velvania.shopper.model.data.FavoriteData
import com.velvania.shopper.network.error.MobileCode

interface FavoritesView {
    fun onFavoritesReady(data: MutableList<ProductItem>)
    fun onEmptyFavorites()
    fun onFavoritesLoadFailed(errorMessage: String)
    fun onRemoveFavoriteSuccess(data: FavoriteData, message: String, productItem: ProductItem)
    fun onRemoveFavoriteFailed(data: FavoriteData, errorMessage: String)
    fun onAddToCartSuccess(data: AddCartData, cartCount: Double, message: String, showMaterialDialog: Boolean)
    fun onAddToCartFailed(data: AddCartData, message: String, code: String)
    fun onError(errorMessage: String)
    /**
     * Receives the session codes the presenter recognises; for those codes no failure callback
     * follows.
     */
    fun onErrorCode(mobileCode: MobileCode)
}
