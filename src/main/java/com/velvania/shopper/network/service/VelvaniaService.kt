package com.velvania.shopper.network.service

import com.velvania.shopper.model.response.CartRemoveAllResponse
import com.velvania.shopper.model.response.ClassicResponseItem
import com.velvania.shopper.model.response.ContentHtmlResponse
import com.velvania.shopper.model.response.CouponListResponse
import com.velvania.shopper.model.response.CustomerResponse
import com.velvania.shopper.model.response.GetAddressesResponse
import com.velvania.shopper.model.response.GetCartResponseItem
import com.velvania.shopper.model.response.GetCountriesResponse
import com.velvania.shopper.model.response.GetOrdersResponse
import com.velvania.shopper.model.response.GetSiteSettingByKeyResponse
import com.velvania.shopper.model.response.InitResponse
import com.velvania.shopper.model.response.MobileLinkResponseItem
import com.velvania.shopper.model.response.PriceAlarmListResponse
import com.velvania.shopper.model.response.ProductDetailResponse
import com.velvania.shopper.model.response.ProductGalleryResponseItem
import com.velvania.shopper.model.response.ResponseItem
import com.velvania.shopper.model.response.SearchSuggestionGroupsResponse
import com.velvania.shopper.model.response.SearchWordResponseItem
import com.velvania.shopper.model.response.StoreBranchListResponse
import io.reactivex.Single
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The shop's REST API. The maps carry ApiConfig.HeaderMapFactory.createHeaderMap() (token, lang,
 * currency) plus each call's own parameters.
 */
interface VelvaniaService {
    // Session and start
    @FormUrlEncoded
    @POST("token")
    fun getToken(@FieldMap params: HashMap<String, Any>): Call<ResponseItem>

    /**
     * This returns a Call, so enqueue callbacks run on the main thread through ApiClient's
     * callback executor.
     */
    @GET("init")
    fun getInit(@QueryMap params: HashMap<String, Any>): Call<InitResponse>

    /**
     * This returns a Single, which the Rx adapter runs on the subscriber's scheduler, not through
     * ApiClient's main-thread executor. Only lang is sent, not the header map.
     */
    @GET("countries")
    fun getCountries(@Query("lang") language: String): Single<GetCountriesResponse>

    /**
     * The params are firebase_token and notification. The Boolean is form-encoded as "true" or
     * "false" (see DeviceRegistration).
     */
    @FormUrlEncoded
    @POST("device")
    fun registerDevice(@FieldMap params: HashMap<String, Any>): Call<ClassicResponseItem>

    // Account: params email, password
    @FormUrlEncoded
    @POST("login")
    fun login(@FieldMap params: HashMap<String, Any>): Call<ResponseItem>

    /**
     * apiKey goes as the api-key header, apart from the map.
     */
    @FormUrlEncoded
    @POST("logout")
    fun logout(@Header("api-key") apiKey: String, @FieldMap params: HashMap<String, Any>): Call<ResponseItem>

    @GET("addresses")
    fun getAddresses(@QueryMap params: HashMap<String, Any>): Call<GetAddressesResponse>

    // params address_id (update only) and each address field's key with its value
    @FormUrlEncoded
    @POST("addresses/add")
    fun addAddress(@FieldMap params: HashMap<String, Any>): Call<ClassicResponseItem>

    @FormUrlEncoded
    @POST("addresses/update")
    fun updateAddress(@FieldMap params: HashMap<String, Any>): Call<ClassicResponseItem>

    @GET("orders")
    fun getOrders(@QueryMap params: HashMap<String, Any>): Call<GetOrdersResponse>

    // params order_code, cargo_code, cargo_tracking_code
    @FormUrlEncoded
    @POST("orders/cancel")
    fun cancelOrder(@FieldMap params: HashMap<String, Any>): Call<ClassicResponseItem>

    // params order_code, product_ids (comma-separated); data holds the changed order
    @FormUrlEncoded
    @POST("orders/return")
    fun returnOrder(@FieldMap params: HashMap<String, Any>): Call<GetOrdersResponse>

    // Products: params pg, perpage, q, category, brand, stock ("1" = in stock only), product_ids
    @GET("products")
    fun productGallery(@QueryMap params: HashMap<String, Any>): Call<ProductGalleryResponseItem>

    /**
     * Retrofit URL-encodes productId into the path.
     */
    @GET("products/{id}")
    fun getProduct(@Path("id") productId: String, @QueryMap params: HashMap<String, Any>): Call<ProductDetailResponse>

    /**
     * This returns a flat list of suggestions. The grouped form is suggestions/groups.
     */
    @GET("suggestions")
    fun getSuggestions(@Query("q") query: String): Call<SearchWordResponseItem>

    /**
     * maxSiteVersion goes as the max-site-version header, not a query parameter.
     */
    @GET("suggestions/groups")
    fun getSuggestionsWithHeaders(@Query("q") query: String, @Header("max-site-version") maxSiteVersion: Int): Call<SearchSuggestionGroupsResponse>

    // On ConstantValues.BKM_WAW_LABS_BASE_URL
    @GET("search")
    fun getBkmSuggestions(@Query("q") query: String): Call<SearchWordResponseItem>

    // Favourites and stock alarms: params product_id, sub_product_id
    @GET("favorites")
    fun getFavorites(@QueryMap params: HashMap<String, Any>): Call<ProductGalleryResponseItem>

    /**
     * This takes the same product_id and sub_product_id params as favorites.
     */
    @FormUrlEncoded
    @POST("favorites/remove")
    fun removeFavorite(@FieldMap params: HashMap<String, Any>): Call<ClassicResponseItem>

    /**
     * The reply carries only success, message and code.
     */
    @FormUrlEncoded
    @POST("stock-alarm")
    fun addStockAlarm(@FieldMap params: HashMap<String, Any>): Call<ClassicResponseItem>

    // Each alarm's product with its variant in variant_name
    @GET("stock-alarm")
    fun getStockAlarms(@QueryMap params: HashMap<String, Any>): Call<ProductGalleryResponseItem>

    // Each alarm's product and the price asked for
    @GET("price-alarm")
    fun getPriceAlarms(@QueryMap params: HashMap<String, Any>): Call<PriceAlarmListResponse>

    // The customer's gift vouchers
    @GET("coupons")
    fun getCoupons(@QueryMap params: HashMap<String, Any>): Call<CouponListResponse>

    // Cart: params product_id, sub_product_id (variant id or ""), count, added_from
    @FormUrlEncoded
    @POST("cart/add")
    fun addToCart(@FieldMap params: HashMap<String, Any>): Call<GetCartResponseItem>

    /**
     * Like the other cart calls here, the reply is the whole cart with its totals, so a screen can
     * redraw from it alone.
     */
    @GET("cart")
    fun getCart(@QueryMap params: HashMap<String, Any>): Call<GetCartResponseItem>

    // params product_id, variant_id, count
    @FormUrlEncoded
    @POST("cart/quantity")
    fun updateCartQuantity(@FieldMap params: HashMap<String, Any>): Call<GetCartResponseItem>

    // params product_id, variant_id, gift_package (true/false), gift_note, order_note
    @FormUrlEncoded
    @POST("cart/notes")
    fun updateCartNotes(@FieldMap params: HashMap<String, Any>): Call<GetCartResponseItem>

    // params product_id, variant_id
    @FormUrlEncoded
    @POST("cart/remove")
    fun removeFromCart(@FieldMap params: HashMap<String, Any>): Call<GetCartResponseItem>

    /**
     * The reply is the cart after the line has left it.
     */
    @FormUrlEncoded
    @POST("cart/move-to-favorites")
    fun moveCartItemToFavorites(@FieldMap params: HashMap<String, Any>): Call<GetCartResponseItem>

    /**
     * cartId is GetCartResponseItem.DataBean.id. Unlike the other cart calls this returns a
     * Single, so ApiClient's main-thread executor does not apply. The reply's success defaults to
     * false.
     */
    @FormUrlEncoded
    @POST("cart/{id}/remove-all")
    fun removeAllFromCart(@Path("id") cartId: Int, @FieldMap params: HashMap<String, Any>): Single<CartRemoveAllResponse>

    // params campaign_id
    @FormUrlEncoded
    @POST("cart/campaign")
    fun selectCampaign(@FieldMap params: HashMap<String, Any>): Call<GetCartResponseItem>

    // params coupon_code
    @FormUrlEncoded
    @POST("cart/coupon")
    fun applyCoupon(@FieldMap params: HashMap<String, Any>): Call<GetCartResponseItem>

    // Content
    @GET("contents/{id}")
    fun getContentHtml(@Path("id") contentId: String?, @QueryMap params: HashMap<String, Any>): Call<ContentHtmlResponse>

    /**
     * key is URL-encoded into the path, for example KvkkMesaj.
     */
    @GET("site-settings/{key}")
    fun getSiteSettingByKey(@Path("key") key: String, @QueryMap params: HashMap<String, Any>): Call<GetSiteSettingByKeyResponse>

    // params link
    @GET("mobile-link")
    fun getMobileLink(@QueryMap params: HashMap<String, Any>): Call<MobileLinkResponseItem>

    // The signed-in customer: name, email, phone
    @GET("customer")
    fun getCustomer(@QueryMap params: HashMap<String, Any>): Call<CustomerResponse>

    // params name, email, phone; the reply carries the changed customer
    @FormUrlEncoded
    @POST("customer")
    fun updateCustomer(@FieldMap params: HashMap<String, Any>): Call<CustomerResponse>

    // params current_password, new_password
    @FormUrlEncoded
    @POST("customer/password")
    fun changePassword(@FieldMap params: HashMap<String, Any>): Call<ClassicResponseItem>
    // The shop's stores
    @GET("stores")
    fun getStores(@QueryMap params: HashMap<String, Any>): Call<StoreBranchListResponse>
}
