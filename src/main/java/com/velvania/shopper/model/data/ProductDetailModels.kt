package com.velvania.shopper.model.data

/** A showcase shown on the product detail and gallery pages. */
class ProductDetailShowcaseModel

/** A feature row of the product detail's filter list. */
class ProductDetailFilterItem

/** A page of the product detail's slidable pager. */
class SlidableFragmentDataModel(val type: Type) {
    enum class Type { allFeatures, commentList, technicalDescription, installmentList, description }
}
