package com.velvania.shopper.model

import java.io.Serializable

/** A saved address of the customer: its id and its value for each address field's key (e.g. title, address). */
class AddressItem(val id: String? = null, val values: HashMap<String, String>? = null) : Serializable
