/*
 * Holds an order and its lines, with every field nullable and defaulting to null. Both classes are
 * Serializable, so an order can be written out together with its orderDetails list.
 */
package com.velvania.shopper.model

import java.io.Serializable

/** An order of the customer; cancelOrReturn is "1" when it can be cancelled, "2" when returned. */
class OrderItem(
    val orderId: String? = null,
    val orderCode: String? = null,
    val orderStatus: String? = null,
    val cancelOrReturn: String? = null,
    val cargo: String? = null,
    val cargoCode: String? = null,
    val cargoTrackingCode: String? = null,
    val serviceName: String? = null,
    val cargoServiceDate: String? = null,
    val cargoServiceTime: String? = null,
    val deliveryDateTimeStamp: Long? = null,
    val deliveryCity: String? = null,
    val invoiceCity: String? = null,
    val currency: String? = null,
    val exchangeRate: Double? = null,
    val orderTotalPrice: Double? = null,
    val serviceChargeWithVat: Double? = null,
    val cargoChargeWithVat: Double? = null,
    val discountTotal: Double? = null,
    val orderDetails: ArrayList<OrderDetailItem>? = null
) : Serializable

/**
 * One line of the order; quantity is a Double, so fractional amounts such as 1.5 of a stock unit
 * fit.
 */
class OrderDetailItem(
    val productId: String? = null,
    val title: String? = null,
    val quantity: Double? = null,
    val price: Double? = null
) : Serializable
