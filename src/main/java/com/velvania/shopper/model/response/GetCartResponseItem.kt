/*
 * Holds the cart reply: the envelope's success, message and code, and in data the cart itself with
 * its product lines and campaigns. CartRemoveAllResponse reuses the same DataBean, so the emptied
 * cart comes back in the same shape as any other cart.
 */
package com.velvania.shopper.model.response

import com.velvania.shopper.model.ProductItem

/** The cart with its lines, campaigns and totals (VAT included, in the session's currency). */
class GetCartResponseItem(
    val success: Boolean? = null,
    val message: String? = null,
    val code: String? = null,
    val data: DataBean? = null
) {
    /**
     * Counts and amounts are non-null Doubles with 0.0 defaults, while the feature flags are
     * nullable Booleans, so only the flags can be null.
     */
    class DataBean(
        val id: Int = 0,
        val products: List<ProductsBean>? = null,
        val campaign_list: List<CampaignListBean>? = null,
        val is_favor_coupon_active: Boolean? = null,
        val is_gift_note_active: Boolean? = null,
        val is_order_note_active: Boolean? = null,
        val gift_package_cost: String? = null,
        val coupon_code: String? = null,
        val cart_count: Double = 0.0,
        val sub_total: Double = 0.0,
        val discount_total: Double = 0.0,
        val gift_package_total: Double = 0.0,
        val total: Double = 0.0
    ) {
        /**
         * One cart line. count, stock, min_order_count and stock_increment are Doubles, so
         * fractional steps of a stock unit are possible; min_order_count and stock_increment
         * default to 1.0.
         */
        class ProductsBean(
            val product_id: String? = null,
            val variant_id: Int = 0,
            val title: String = "",
            val variant_name: String? = null,
            val image: ProductItem.Image? = null,
            val price_sell: Double = 0.0,
            val price_not_discounted: Double = 0.0,
            val vat: Double = 0.0,
            val is_display_discounted_active: String = "1",
            val target_currency: String? = null,
            val count: Double = 0.0,
            val stock: Double = 0.0,
            val stock_unit: String = "",
            val stock_unit_id: String? = null,
            val min_order_count: Double = 1.0,
            val stock_increment: Double = 1.0,
            val price_total: Double? = null,
            val campaign_name: String = "",
            val is_gift_package_active: Boolean? = false,
            val gift_notes: String? = null,
            val order_notes: String? = null,
            val personalization: String? = null
        )

        /**
         * A campaign shown with the cart; selected is nullable and defaults to false.
         */
        class CampaignListBean(
            val id: String? = null,
            val group: String = "",
            val title: String = "",
            val description: String = "",
            val selected: Boolean? = false
        )
    }
}

/** Reply to emptying the cart: the emptied cart. */
class CartRemoveAllResponse(
    val success: Boolean = false,
    val message: String? = null,
    val data: GetCartResponseItem.DataBean? = null
)
