package com.velvania.shopper.model.response

import com.velvania.shopper.model.enum_.SearchGroupType
import java.io.Serializable

/** Suggestions as one flat list (older sites and the Waw Labs search). */
class SearchWordResponseItem(val data: List<SearchProductModel>? = null) {
    /**
     * This is Serializable, so it can travel in a Bundle. The prices stay the strings the backend
     * sent. type is the one mutable field.
     */
    class SearchProductModel(
        val id: String = "",
        val title: String = "",
        val image: String? = null,
        var type: SearchGroupType? = null,
        val price_sell: String? = null,
        val price_not_discounted: String? = null
    ) : Serializable
}

/** Suggestions grouped by kind (sites from the minimum site version on). */
class SearchSuggestionGroupsResponse(
    val products: List<SearchWordResponseItem.SearchProductModel>? = null,
    val categories: List<SearchWordResponseItem.SearchProductModel>? = null,
    val brands: List<SearchWordResponseItem.SearchProductModel>? = null,
    val combines: List<SearchWordResponseItem.SearchProductModel>? = null
)
