/*
 * Each call sends the common params plus its own fields and turns the reply into one view
 * callback. When the reply's code names a MobileCode, only onErrorCode is called. Listing and
 * removal go through fetchServiceWithErrorHandling and read only a Result.Success body. Adding to
 * the cart uses Retrofit's enqueue directly, so a transport failure there reaches onError.
 */
package com.velvania.shopper.app_modules.favorite

import com.velvania.shopper.ApiConfig
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.data.AddCartData
import com.velvania.shopper.model.data.FavoriteData
import com.velvania.shopper.model.response.GetCartResponseItem
import com.velvania.shopper.network.error.MobileCode
import com.velvania.shopper.network.service.ApiClient
import com.velvania.shopper.util.fetchServiceWithErrorHandling
import com.velvania.shopper.util.getApiMessage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The customer's favourites, their removal and adding one to the cart, against the backend. An
 * expired or unknown session (MOB001/MOB002) goes to onErrorCode.
 */
class FavoritesPresenter(private val view: FavoritesView) {

    fun loadFavorites() {
        fetchServiceWithErrorHandling(ApiClient.getService().getFavorites(ApiConfig.HeaderMapFactory.createParams())) { result ->
            val body = (result as? Result.Success)?.data
            val data = body?.data
            when {
                // A missing body also lands here: its null code names no MobileCode, so the
                // load-failed callback receives the message.
                body?.success != true -> if (!isSessionError(body?.code)) view.onFavoritesLoadFailed(body?.message.getApiMessage())
                // A successful reply with no list, or an empty one, counts as no favourites rather
                // than as a failure.
                data.isNullOrEmpty() -> view.onEmptyFavorites()
                else -> view.onFavoritesReady(data.toMutableList())
            }
        }
    }

    fun removeFavorite(data: FavoriteData) {
        val params = ApiConfig.HeaderMapFactory.createParams()
        params["product_id"] = data.productId
        params["sub_product_id"] = data.subProductId
        fetchServiceWithErrorHandling(ApiClient.getService().removeFavorite(params)) { result ->
            val body = (result as? Result.Success)?.data
            if (body?.success == true) {
                // The removed item is handed back as a ProductItem holding only its id and title.
                view.onRemoveFavoriteSuccess(data, body.message.orEmpty(), ProductItem(id = data.productId, title = data.title))
            } else if (!isSessionError(body?.code)) {
                view.onRemoveFavoriteFailed(data, body?.message.getApiMessage())
            }
        }
    }

    fun addToCart(data: AddCartData) {
        val params = ApiConfig.HeaderMapFactory.createParams()
        params["product_id"] = data.productId
        params["sub_product_id"] = data.subProductId
        params["count"] = data.productMinOrderCount
        params["added_from"] = data.productAddedFrom
        ApiClient.getService().addToCart(params).enqueue(object : Callback<GetCartResponseItem> {
            override fun onResponse(call: Call<GetCartResponseItem>, response: Response<GetCartResponseItem>) {
                val body = response.body()
                if (body?.success == true) {
                    // A missing cart count is reported as 0.0, and the dialog flag passed from
                    // here is always false.
                    view.onAddToCartSuccess(data, body.data?.cart_count ?: 0.0, body.message.orEmpty(), false)
                } else if (!isSessionError(body?.code)) {
                    view.onAddToCartFailed(data, body?.message.getApiMessage(), body?.code.orEmpty())
                }
            }

            override fun onFailure(call: Call<GetCartResponseItem>, t: Throwable) {
                view.onError("")
            }
        })
    }

    private fun isSessionError(code: String?): Boolean {
        // Matches the reply's code against the enum names. A null or unknown code returns false
        // without telling the view; a match tells the view once and returns true.
        val mobileCode = MobileCode.values().firstOrNull { it.name == code } ?: return false
        view.onErrorCode(mobileCode)
        return true
    }
}
