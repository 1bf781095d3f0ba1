package com.velvania.shopper.app_modules.order

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.aniyuzuk.R
import com.velvania.shopper.model.OrderDetailItem
import com.velvania.shopper.util.productDecimalFormat
import com.velvania.shopper.util.setPriceText

/**
 * The products of an order: title, quantity and price in the order's currency.
 */
class OrderProductsAdapter(items: List<OrderDetailItem>, private val currency: String, private val exchangeRate: Double) :
    BaseQuickAdapter<OrderDetailItem, BaseViewHolder>(R.layout.item_order_product, items) {

    /**
     * E.g. a price of 10.0 at exchangeRate 1.5 shows 15.0 in currency. A missing price shows 0.
     */
    override fun convert(helper: BaseViewHolder, item: OrderDetailItem) {
        helper.getView<TextView>(R.id.title).text = item.title
        // A missing quantity shows as 0.
        helper.getView<TextView>(R.id.quantity).text = productDecimalFormat(item.quantity ?: 0.0)
        // Prices are kept in the store's currency; times the order's rate they are in the order's one.
        setPriceText(helper.getView(R.id.price), (item.price ?: 0.0) * exchangeRate, currency, false)
    }
}
