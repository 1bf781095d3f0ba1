/*
 * A data class, so two instances with the same buttonText, type, url, pageId and classList are
 * equal.
 */
package com.velvania.shopper.model

data class ProductDetailTitleBarModel(
    val buttonText: Translation<String>? = null,
    val type: String = "",
    val url: String? = null,
    val pageId: String? = null,
    val classList: Boolean = false
)
