package com.velvania.shopper.model

/** A price alarm of the customer: its product (price_sell is the price now) and the price asked for. */
class PriceAlarmItem(val product: ProductItem? = null, val price: Double = 0.0)
