package com.velvania.shopper.model.response

import com.velvania.shopper.model.AddressItem
import com.velvania.shopper.model.CouponItem
import com.velvania.shopper.model.OrderItem
import com.velvania.shopper.model.PriceAlarmItem
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.model.StoreBranchItem
import com.velvania.shopper.model.data.CountryModel
import com.velvania.shopper.model.data.SiteSettingModel

/**
 * The backend's replies. Each carries success and, when it fails, message and code (e.g. MOB001
 * for an expired session, CRE007 for missing stock).
 */
class ClassicResponseItem(val success: Boolean? = null, val message: String? = null, val code: String? = null)

/** Token, login and logout replies: data[0] holds the session token (and the customer after login). */
class ResponseItem(
    val success: Boolean? = null,
    val message: String? = null,
    val code: String? = null,
    val data: List<DataBean>? = null
) {
    /**
     * name and email are filled only in the login reply; token and logout replies carry just the
     * token.
     */
    class DataBean(val token: String? = null, val user_id: String? = null, val name: String? = null, val email: String? = null)
}

/**
 * Unlike the other replies, the list is under countries rather than data, and there is no message
 * or code.
 */
class GetCountriesResponse(val success: Boolean? = null, val countries: List<CountryModel>? = null)

/**
 * This is also the reply of favorites and stock-alarm.
 */
class ProductGalleryResponseItem(
    val success: Boolean? = null,
    val message: String? = null,
    val code: String? = null,
    val data: List<ProductItem>? = null
)

/**
 * data is one product here, not a list as in the gallery.
 */
class ProductDetailResponse(val success: Boolean? = null, val message: String? = null, val data: ProductItem? = null)

/**
 * This is also the reply of orders/return.
 */
class GetOrdersResponse(
    val success: Boolean? = null,
    val message: String? = null,
    val code: String? = null,
    val data: List<OrderItem>? = null
)

class ContentHtmlResponse(val success: Boolean? = null, val message: String? = null, val data: DataBean? = null) {
    class DataBean(val title: String? = null, val content: String? = null)
}

/**
 * success defaults to false, so a reply without it counts as a failure.
 */
class GetSiteSettingByKeyResponse(val success: Boolean = false, val message: String? = null, val data: SiteSettingModel? = null)

/** What an in-app link points at: each entry is a type (product, category, brand, content_html, tel, page) and its id. */
class MobileLinkResponseItem(val success: Boolean = false, val data: List<DataBean>? = null) {
    class DataBean(val type: String? = null, val type_id: String? = null)
}

/** The signed-in customer's data, as read and as changed. */
class CustomerResponse(val success: Boolean? = null, val message: String? = null, val code: String? = null, val data: DataBean? = null) {
    /**
     * All fields are nullable, so callers turn a missing value into an empty string before storing
     * it.
     */
    class DataBean(val name: String? = null, val email: String? = null, val phone: String? = null)
}

class PriceAlarmListResponse(val success: Boolean? = null, val message: String? = null, val code: String? = null, val data: List<PriceAlarmItem>? = null)

class CouponListResponse(val success: Boolean? = null, val message: String? = null, val code: String? = null, val data: List<CouponItem>? = null)

class StoreBranchListResponse(val success: Boolean? = null, val message: String? = null, val code: String? = null, val data: List<StoreBranchItem>? = null)

class GetAddressesResponse(val success: Boolean? = null, val message: String? = null, val code: String? = null, val data: List<AddressItem>? = null)
