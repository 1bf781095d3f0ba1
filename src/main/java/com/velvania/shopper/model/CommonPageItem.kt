package com.velvania.shopper.model

/**
 * One section of a page built from settings (e.g. the basket's "cart_items", "cart_campaigns").
 */
data class CommonPageItem(
    val buttonText: Translation<String>? = null,
    val type: String = "",
    val showCount: Int = 0,
    val isButton: Boolean = false,
    val size: Double = 0.0,
    val iconList: ArrayList<Any>? = null,
    val icon: Translation<String>? = null,
    val iconColor: Translation<String>? = null,
    val header: Translation<String>? = null,
    var options: ArrayList<Any>? = null,
    var is_header_visible: Boolean = false
)
