package com.velvania.shopper.app_modules.product_gallery

import com.velvania.shopper.model.response.SearchWordResponseItem

/**
 * Adapts a five-argument callback to ProductGalleryFactory.userSearched so it can be passed where
 * a function type is expected.
 */
internal class UserSearchedFunction(private val factory: ProductGalleryFactory) : (
        String,
        HashMap<String, Any>?,
        String?,
        String?,
        ArrayList<SearchWordResponseItem.SearchProductModel>?
    ) -> Unit {

    override fun invoke(
        p1: String,
        p2: HashMap<String, Any>?,
        p3: String?,
        p4: String?,
        p5: ArrayList<SearchWordResponseItem.SearchProductModel>?
    ) = onUserSearched(p1, p2, p3, p4, p5)

    /**
     * Passes every argument on unchanged, nulls included: the search value, filters, offset, limit
     * and products already loaded.
     */
    fun onUserSearched(
        value: String,
        filtersMap: HashMap<String, Any>?,
        offset: String?,
        limit: String?,
        aresponses: ArrayList<SearchWordResponseItem.SearchProductModel>?
    ) = factory.userSearched(value, filtersMap, offset, limit, aresponses)
}
