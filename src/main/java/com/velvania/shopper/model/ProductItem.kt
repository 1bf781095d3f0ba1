/*
 * Holds one product as received, plus state that a screen sets on it while showing it. The class
 * is not a data class, so two items compare by identity. Some flags are Strings: is_active
 * defaults to "1" and has_variant to "0", and min_order_count defaults to 1.0.
 */
package com.velvania.shopper.model

import com.velvania.shopper.model.data.ProductCommentItem
import com.velvania.shopper.model.data.ProductDetailFilterItem
import com.velvania.shopper.model.data.ProductInstallmentItem
import java.io.Serializable

/**
 * A product as the gallery, favourites and detail services send it. Prices are without VAT, in
 * target_currency; the vars after the constructor are screen state.
 */
class ProductItem(
    val id: String? = null,
    val title: String? = null,
    val brand: String? = null,
    val image: Image? = null,
    val image_ratio: Float? = null,
    val is_active: String = "1",
    val category_id: String? = null,
    val category_name: String? = null,
    val currency: String? = null,
    val target_currency: String? = null,
    val price_sell: Double = 0.0,
    val price_buy: Double = 0.0,
    val price_not_discounted: Double = 0.0,
    val vat: Double = 0.0,
    val display_vat: String? = null,
    val is_display_discounted_active: String? = null,
    var in_stock: Boolean = false,
    val stock: Double = 0.0,
    val min_order_count: Double = 1.0,
    val productCount: Double? = null,
    val has_variant: String = "0",
    val variants: List<VariantItem>? = null,
    val variant_name: String? = null,
    val variant_feature1_title: String? = null,
    val variant_feature2_title: String? = null,
    val variant_feature1_selected: String = "",
    val variant_feature2_selected: String = "",
    val personalization: String? = null,
    val is_personalization_active: Boolean = false,
    val related_products: String? = null,
    val detail_url: String? = null,
    val filters: List<ProductDetailFilterItem>? = null,
    val comments: List<ProductCommentItem>? = null,
    val installments: List<ProductInstallmentItem>? = null
) : Serializable {
    /**
     * These body vars are not constructor parameters, so each new item starts them at their
     * defaults; as non-transient fields, they are still serialized with the item.
     */
    var selectedFirstVariantItem: String? = null
    var selectedSecondVariantItem: String? = null
    var stockStatusText: String? = null
    var selectedVariantStock: Int = 0
    var secondVariantVisibility: Int = 0
    var currentProductPrice: String? = null

    /**
     * Three sizes of the product image; toFavoriteModel and IndexItem.toIndexItemBean take only
     * small.
     */
    class Image(val small: String? = null, val medium: String? = null, val big: String? = null) : Serializable
}
