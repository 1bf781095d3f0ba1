package com.velvania.shopper.model.data

import com.velvania.shopper.model.ProductItem
import java.io.Serializable

/** A showcase shown on the product detail and gallery pages. */
class ProductDetailShowcaseModel(val product: ProductItem? = null)

/** A feature row of the product detail's filter list. */
class ProductDetailFilterItem(val title: String? = null, val value: String? = null) : Serializable

/** A customer's comment on the product: who, when, the rating (1-5) if given, and the text. */
class ProductCommentItem(val name: String? = null, val date: String? = null, val rating: Float? = null, val comment: String? = null) : Serializable

/** An installment option of the product's price: count payments of monthly_price, total_price in all. */
class ProductInstallmentItem(val count: Int = 0, val monthly_price: Double = 0.0, val total_price: Double = 0.0) : Serializable

/** A page of the product detail's slidable pager. */
class SlidableFragmentDataModel(val type: Type) {
    /**
     * The names are kept exactly as written, so renaming a constant changes the text its name()
     * returns and valueOf() accepts.
     */
    enum class Type { allFeatures, commentList, technicalDescription, installmentList, description }
}
