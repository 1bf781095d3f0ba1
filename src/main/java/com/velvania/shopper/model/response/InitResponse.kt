/*
 * Holds the start-up reply: success and message, and in data the settings themselves. The settings
 * reuse the model types for languages, currencies, tag settings, basket sections and address form
 * fields.
 */
package com.velvania.shopper.model.response

import com.velvania.shopper.model.CommonPageItem
import com.velvania.shopper.model.CurrencyItem
import com.velvania.shopper.model.InitModel
import com.velvania.shopper.model.LanguageItem
import com.velvania.shopper.model.data.AddressFieldModel

/** The store's start settings, named by their SettingsStore keys. */
class InitResponse(val success: Boolean? = null, val message: String? = null, val data: DataBean? = null) {
    /**
     * Plain on/off settings are non-null Booleans that default to false, so they read as off
     * unless set. variant_as_photo, show_basket_stock_unit and show_branch_offices are nullable,
     * so null keeps "not given" apart from false. basket_items holds CommonPageItem sections and
     * address_fields holds the form's AddressFieldModel fields, both as ArrayList.
     */
    class DataBean(
        val language_list: List<LanguageItem>? = null,
        val currency_list: List<CurrencyItem>? = null,
        val show_language: Boolean = false,
        val show_currency: Boolean = false,
        val show_country: Boolean = false,
        val force_login: Boolean = false,
        val web_app: Boolean = false,
        val site_version: Int? = null,
        val stock_out_product_hide: Boolean = false,
        val hide_microphone_icon_from_searchbar: Boolean = false,
        val hide_barcode_icon_from_searchbar: Boolean = false,
        val auto_select_first_variant: Boolean = false,
        val variant_as_photo: Boolean? = null,
        val show_basket_stock_unit: Boolean? = null,
        val min_image_ratio: Float? = null,
        val my_account_heart_type: String? = null,
        val refund_form_url: String? = null,
        val product_running_out_count: Double = 0.0,
        val show_branch_offices: Boolean? = null,
        val is_active_coupon_list: Boolean = false,
        val app_variables: InitModel.Settings.VariablesModel? = null,
        val contact_information_list: List<InitModel.Settings.Contact>? = null,
        val stock_alarm_tag: InitModel.Settings.Tags.StockAlarm? = null,
        val price_alarm_tag: InitModel.Settings.Tags.PriceAlarm? = null,
        val favorite_tag: InitModel.Settings.Tags.Favorite? = null,
        val related_products_tag: InitModel.Settings.Tags.RelatedProducts? = null,
        val product_min_order_count_settings: List<InitModel.Settings.Product.MinOrderCount>? = null,
        val basket_items: ArrayList<CommonPageItem>? = null,
        val address_fields: ArrayList<AddressFieldModel>? = null
    )
}
