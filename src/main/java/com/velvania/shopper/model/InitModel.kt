/*
 * Nests the settings types by name only. Most of them are empty, and the ones with fields are what
 * InitResponse.DataBean reads, for example favorite_tag as Favorite and app_variables as
 * VariablesModel.
 */
package com.velvania.shopper.model

/**
 * The init response's settings, as SettingsStore keeps them.
 */
class InitModel {
    class Settings {
        class Tags {
            class Share
            class New
            class Favorite(val positionList: String? = null, val positionDetail: String? = null)
            class Opportunity
            class PriceAlarm(val positionDetail: String? = null)
            class StockAlarm(val positionDetail: String? = null)
            class FreeShipping
            class StockOut(val color: String? = null)
            class Stock
            /**
             * The related-products text comes per language, each language's entry being a
             * TranslationData that holds its text.
             */
            class RelatedProducts(val translation: Translation<TranslationData>? = null) {
                class TranslationData(val text: String? = null)
            }
            class S1
            class S2
        }

        class VariablesModel(
            val cart_item_description: Translation<String>? = null,
            val cargo_tracking: Translation<String>? = null,
            val contact_us: Translation<String>? = null
        )

        class LoginCustomizeModel
        class BottomActionButton
        class MessageModel
        /**
         * One contact entry: a title per language and a single untranslated value.
         */
        class Contact(val title: Translation<String>? = null, val value: String? = null)
        class ProductList
        class DetailShowcase(val list: List<Any>? = null, val variant: Any? = null)

        class Product {
            /**
             * The minimum is a Double, so a stock unit may require a fractional minimum such as
             * 0.5.
             */
            class MinOrderCount(val stock_unit_id: String? = null, val min_order_count: Double = 0.0)
        }
    }

    class SearchBar {
        class HomeExtraAction
    }
}
