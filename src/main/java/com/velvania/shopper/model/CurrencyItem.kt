/*
 * A currency the store offers, known only by its id; as a data class, two items with equal ids are
 * equal.
 */
package com.velvania.shopper.model

data class CurrencyItem(val id: String = "")
