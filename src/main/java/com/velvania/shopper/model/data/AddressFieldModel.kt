package com.velvania.shopper.model.data

import com.velvania.shopper.model.Translation

/**
 * One field of the address form, from the start settings: the key its value is sent and kept
 * under, its title per language, its kind (text, phone, select, checkbox), whether it must be
 * filled, and a select's options.
 */
class AddressFieldModel(
    val key: String = "",
    val title: Translation<String>? = null,
    val type: String? = null,
    val required: Boolean = false,
    val options: List<String>? = null
)
