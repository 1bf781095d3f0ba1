package com.velvania.shopper.model

/** A gift voucher of the customer: its code, its amount and the smallest basket total it needs. */
class CouponItem(val code: String? = null, val amount: Double = 0.0, val min_total: Double = 0.0, val currency: String? = null)
