package com.velvania.shopper.model.data

import com.velvania.shopper.model.ProductItem
import java.io.Serializable

/** A showcase shown on the product detail and gallery pages. */
class ProductDetailShowcaseModel(val product: ProductItem? = null)

/** A feature row of the product detail's filter list. */
class ProductDetailFilterItem(val title: String? = null, val value: String? = null) : Serializable

/** A page of the product detail's slidable pager. */
class SlidableFragmentDataModel(val type: Type) {
    enum class Type { allFeatures, commentList, technicalDescription, installmentList, description }
}
