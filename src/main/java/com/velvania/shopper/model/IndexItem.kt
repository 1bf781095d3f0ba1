package com.velvania.shopper.model

/** A showcase on the home page; its options are the products it shows. */
class IndexItem {
    class OptionsBean(
        val id: String? = null,
        val title: String? = null,
        val image: String? = null,
        val price_sell: Double = 0.0,
        val price_not_discounted: Double = 0.0,
        val vat: Double = 0.0,
        val currency: String? = null
    )

    companion object {
        /**
         * Takes the small image, and target_currency when set, otherwise the product's own
         * currency.
         */
        fun toIndexItemBean(item: ProductItem) = OptionsBean(
            item.id, item.title, item.image?.small, item.price_sell, item.price_not_discounted, item.vat,
            item.target_currency ?: item.currency
        )
    }
}
