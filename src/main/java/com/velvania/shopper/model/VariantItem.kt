package com.velvania.shopper.model

import java.io.Serializable

/** A first-level variant of a product (e.g. a colour) or one of its children (e.g. a size). */
class VariantItem(
    val variant_id: String? = null,
    val type: String? = null,
    val type_id: String = "",
    val type_image: String? = null,
    val in_stock: Boolean = false,
    val stock: Int = 0,
    val price: Double? = null,
    val price_not_discounted: Double? = null,
    val children: List<VariantItem>? = null,
    var selected: Boolean = false
) : Serializable
