/*
 * Wraps ProductGalleryFactory.userSearched as a five-argument function object, so the factory's
 * search can be passed wherever a function of that type is expected.
 */
package com.velvania.shopper.app_modules.product_gallery

import com.velvania.shopper.model.response.SearchWordResponseItem

internal class UserSearchedFunction(private val factory: ProductGalleryFactory) : (
        String,
        HashMap<String, Any>?,
        String?,
        String?,
        ArrayList<SearchWordResponseItem.SearchProductModel>?
    ) -> Unit {

    override fun invoke(
        value: String,
        filtersMap: HashMap<String, Any>?,
        offset: String?,
        limit: String?,
        loadedProducts: ArrayList<SearchWordResponseItem.SearchProductModel>?
    ) = onUserSearched(value, filtersMap, offset, limit, loadedProducts)

    /**
     * Forwards the search value, filters, offset, limit and already loaded products to the factory
     * unchanged and returns its result.
     */
    fun onUserSearched(
        value: String,
        filtersMap: HashMap<String, Any>?,
        offset: String?,
        limit: String?,
        loadedProducts: ArrayList<SearchWordResponseItem.SearchProductModel>?
    ) = factory.userSearched(value, filtersMap, offset, limit, loadedProducts)
}
