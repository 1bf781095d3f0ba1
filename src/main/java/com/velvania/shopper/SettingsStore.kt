/*
 * Keeps the app's persisted settings as properties of one singleton, each backed by a key in
 * either the TinyDB instance or the Share helper. Simple flags, numbers and strings go to storage
 * on every access. Decoded objects and lists are read once and then kept in a backing field or a
 * private cached var, and loadedFlags records which of them were already attempted. A group of
 * Boolean, Int, Float and Double settings is also cached in nullable vars after its first read.
 * Getters fall back to a fixed default, a fresh object or an empty list when nothing is stored or
 * decoding throws.
 */
package com.velvania.shopper

import com.velvania.shopper.model.CommonPageItem
import com.velvania.shopper.model.CurrencyItem
import com.velvania.shopper.model.InitModel
import com.velvania.shopper.model.LanguageItem
import com.velvania.shopper.model.ProductDetailTitleBarModel
import com.velvania.shopper.model.Translation
import com.velvania.shopper.model.data.AddressFieldModel
import com.velvania.shopper.model.data.KuponYagmuru
import com.velvania.shopper.model.enum_.BottomActionButtonType
import com.velvania.shopper.model.enum_.ImageSizeType
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Share
import com.velvania.shopper.util.TinyDB
import com.velvania.shopper.util.toUnlocalized

object SettingsStore {
    /**
     * Tag passed to Logger.d when decoding addressFields or minOrderCounts fails.
     */
    private val className = SettingsStore::class.java.simpleName

    /**
     * A Kotlin object is built on first access, so VelvaniaApplication.getContext() must already
     * return a usable context the first time any property here is touched.
     */
    private val tinyDb = TinyDB(VelvaniaApplication.getContext())
    /**
     * Keys are getter labels, not storage keys, and sometimes differ from them: detailShowcase
     * uses "productDetailShowcaseSetting" for the stored key "product_detail_showcase_setting". A
     * key is set to true before the read, so it stays true even when the read yields null or
     * throws.
     */
    private val loadedFlags = hashMapOf<String, Boolean>() // for don`t load getObjects twice
    /**
     * Each cached var starts as null, meaning not read yet. Its property getter fills it from
     * Share or TinyDB on first access and returns it afterwards without touching storage.
     */
    private var cachedImageSizeList: ImageSizeType? = null
    private var cachedImageSizeDetail: ImageSizeType? = null
    private var cachedHidePricesIfNoStock: Boolean? = null
    private var cachedHidePricesIfNoLogin: Boolean? = null
    private var cachedForceDealer: Boolean? = null
    private var cachedShowBranchOffices: Boolean? = null
    private var cachedShowCategoryChildCount: Boolean? = null
    private var cachedShowAddCartInList: Boolean? = null
    private var cachedShowBrandInList: Boolean? = null
    private var cachedShowBasketStockUnit: Boolean? = null
    private var cachedCreditCardSpecialDiscount: Double? = null
    private var cachedVariantAsPhoto: Boolean? = null
    private var cachedShowProductBrand: Boolean? = null
    private var cachedShowQuantityCustomization: Boolean? = null
    private var cachedHideDiscountPercentView: Boolean? = null
    private var cachedMinImageRatio: Float? = null
    private var cachedAddressFields: List<AddressFieldModel>? = null
    private var cachedSiteVersion: Int? = null
    private var cachedHomepageSeparatorThickness: Int? = null

    /**
     * The backslash escapes Kotlin string templating, so every language entry holds the same HTML
     * with the literal text $key inside the bold tag.
     */
    private val defaultTitleBar = ProductDetailTitleBarModel(
        buttonText = Translation(
            en = "<div style='text-align:center'><b>\$key</b></div>", tr = "<div style='text-align:center'><b>\$key</b></div>",
            ba = "<div style='text-align:center'><b>\$key</b></div>", ar = "<div style='text-align:center'><b>\$key</b></div>",
            ru = "<div style='text-align:center'><b>\$key</b></div>", de = "<div style='text-align:center'><b>\$key</b></div>",
            ka = "<div style='text-align:center'><b>\$key</b></div>", fr = "<div style='text-align:center'><b>\$key</b></div>",
            fa = "<div style='text-align:center'><b>\$key</b></div>", es = "<div style='text-align:center'><b>\$key</b></div>"
        ), type = "title", url = null, pageId = null, classList = false
    )
    /**
     * Public, mutable, and starts with exactly one element, the default title bar built above.
     */
    val titleBarList = arrayListOf(defaultTitleBar)
    /**
     * warningMessages and updateFlag live only in memory. They are never written to TinyDB or
     * Share, so they return to an empty list and false when the process restarts.
     */
    var warningMessages = arrayListOf<String>()
    var updateFlag = false

    /**
     * Nothing is cached here: every read decodes the stored list again, and any exception yields a
     * new empty list.
     */
    var currencyList: List<CurrencyItem>
        get() = try {
            tinyDb.getListObject("currency_list", CurrencyItem::class.java)
        } catch (e: Exception) {
            arrayListOf()
        }
        set(value) {
            // The unchecked cast requires the runtime object to be a java.util.ArrayList. A list
            // from listOf with several items is a different class and would throw
            // ClassCastException here.
            tinyDb.putListObject("currency_list", value as ArrayList<Any>)
        }

    /**
     * Share-backed plain properties like this one read storage on every get and use the literal as
     * the default when the key is absent; here that default is false.
     */
    var messageProductRepetitionActive: Boolean
        get() = Share.getBoolean("is_active_message_product_repetition", false)
        set(value) {
            Share.put("is_active_message_product_repetition", value)
        }

    /**
     * Lazy, once-only read. The first get sets the flag and decodes "share_tag_data". If that
     * result is null, later gets still return null without reading again, because the flag is
     * already true.
     */
    var shareTag: InitModel.Settings.Tags.Share? = null
        get() {
            if (field == null && loadedFlags["shareTagData"] != true) { // or not load yet
                loadedFlags["shareTagData"] = true
                field = tinyDb.getObject("share_tag_data", InitModel.Settings.Tags.Share::class.java)
            }
            return field
        }
        set(value) {
            tinyDb.putObject("share_tag_data", value)
        }

    /**
     * Same once-only pattern, but with a typed cache var. A decoding exception is logged and
     * cached as null, and the flag stops any retry, so the getter keeps returning null for the
     * rest of the process.
     */
    var addressFields: List<AddressFieldModel>?
        get() {
            if (cachedAddressFields == null && loadedFlags["addressFields"] != true) { // or not load yet
                loadedFlags["addressFields"] = true
                cachedAddressFields = try {
                    tinyDb.getListObject("address_fields", AddressFieldModel::class.java)
                } catch (e: Exception) {
                    Logger.d(className, e.localizedMessage)
                    null
                }
            }
            return cachedAddressFields
        }
        set(value) {
            // Same ArrayList requirement as the other list setters; null is stored as an empty list.
            tinyDb.putListObject("address_fields", (value ?: arrayListOf()) as ArrayList<Any>)
        }

    /**
     * Not cached: each get decodes, filters, converts and sorts the stored languages again.
     */
    var languageList: List<LanguageItem>
        get() {
            return try {
                val newLanguages: MutableList<LanguageItem> = mutableListOf()
                val languages = tinyDb.getListObject("language_list", LanguageItem::class.java)
                for (language in languages) {
                    // Traced: in StoreExpress, an item with id "ku" makes both sides of the ||
                    // false, so it is skipped, while id "en" passes through the right side. In any
                    // other app the left side is true, so every item is kept.
                    if (!(ApplicationsManager.isCurrentApp(ApplicationsManager.AppName.StoreExpress) ||
                                ApplicationsManager.isCurrentApp(ApplicationsManager.AppName.SupportDemo)) || language.id != "ku"
                    ) { // drop the ku language in these apps; stored items are added unlocalized
                        newLanguages.add(language.toUnlocalized())
                    }
                }
                // sorted() returns a new list ordered by LanguageItem's own comparison. An
                // exception anywhere in the block, including in toUnlocalized, yields an empty
                // list instead.
                newLanguages.sorted()
            } catch (e: Exception) {
                arrayListOf()
            }
        }
        set(value) {
            tinyDb.putListObject("language_list", value as ArrayList<Any>)
        }

    /**
     * Share-backed cached Boolean: the first get stores Share's value, with false when the key is
     * absent, and the elvis default only applies while the cache is still null.
     */
    var showAddCartInList: Boolean?
        get() {
            if (cachedShowAddCartInList == null) {
                cachedShowAddCartInList = Share.getBoolean("show_add_cart_in_list", false)
            }
            return cachedShowAddCartInList ?: false
        }
        set(value) {
            Share.put("show_add_cart_in_list", value)
        }

    /**
     * Never returns null. A missing entry or a decoding exception both produce a new default
     * KuponYagmuru. Each get builds a new object, so changes to the returned instance are not
     * stored until it is passed back to the setter.
     */
    var kuponYagmuru: KuponYagmuru
        get() = try {
            tinyDb.getObject("kupon_yagmuru", KuponYagmuru::class.java) ?: KuponYagmuru()
        } catch (e: Exception) {
            KuponYagmuru()
        }
        set(value) {
            tinyDb.putObject("kupon_yagmuru", value)
        }

    var appVariables: InitModel.Settings.VariablesModel? = null
        get() {
            if (field == null && loadedFlags["appVariables"] != true) { // or not load yet
                loadedFlags["appVariables"] = true
                field = tinyDb.getObject("app_variables", InitModel.Settings.VariablesModel::class.java)
            }
            return field
        }
        set(value) {
            tinyDb.putObject("app_variables", value)
        }

    var showAmountChange: Boolean
        get() = Share.getBoolean("show_amount_change", false)
        set(value) {
            Share.put("show_amount_change", value)
        }

    /**
     * Unlike most flags here, this one defaults to true when the key has never been written.
     */
    var autoSelectFirstVariant: Boolean
        get() = Share.getBoolean("auto_select_first_variant", true)
        set(value) {
            Share.put("auto_select_first_variant", value)
        }

    /**
     * Cached on first read like showAddCartInList, but its default when unset is true.
     */
    var showBasketStockUnit: Boolean?
        get() {
            if (cachedShowBasketStockUnit == null) {
                cachedShowBasketStockUnit = Share.getBoolean("show_basket_stock_unit", true)
            }
            return cachedShowBasketStockUnit ?: true
        }
        set(value) {
            Share.put("show_basket_stock_unit", value)
        }

    /**
     * A null or empty stored list is turned into an exception on purpose, so that it reaches the
     * same fallback as a decoding failure.
     */
    var basketItems: ArrayList<CommonPageItem>
        get() {
            return try {
                val basketItems = tinyDb.getListObject("basket_items", CommonPageItem::class.java)
                if (basketItems.isNullOrEmpty()) {
                    throw Exception("empty")
                }
                basketItems
            } catch (e: Exception) {
                // Fallback is built fresh on every call: a "cart_items" entry that is not a
                // button, followed by a "cart_campaigns" button entry, both with showCount 1 and
                // size 1.0.
                arrayListOf(
                    CommonPageItem(
                        buttonText = Translation("", "", "", "", "", "", "", "", "", ""),
                        type = "cart_items", showCount = 1, isButton = false, size = 1.0,
                        iconList = arrayListOf(),
                        icon = Translation("", "", "", "", "", "", "", "", "", ""),
                        iconColor = Translation("", "", "", "", "", "", "", "", "", "")
                    ),
                    CommonPageItem(
                        buttonText = Translation("Kampanyalar", "Campaigns", "Kampaniyalar", "الحملات", "Акции", "Kampagnen", "კამპანიები", "Campagnes", "Kampanya FA", "Campaigns"),
                        type = "cart_campaigns", showCount = 1, isButton = true, size = 1.0,
                        iconList = arrayListOf(),
                        icon = Translation("", "", "", "", "", "", "", "", "", ""),
                        iconColor = Translation("", "", "", "", "", "", "", "", "", "")
                    )
                )
            }
        }
        set(value) {
            tinyDb.putListObject("basket_items", value as ArrayList<Any>)
        }

    var showBranchOffices: Boolean?
        get() {
            if (cachedShowBranchOffices == null) {
                cachedShowBranchOffices = Share.getBoolean("show_branch_offices", false)
            }
            return cachedShowBranchOffices ?: false
        }
        set(value) {
            Share.put("show_branch_offices", value)
        }

    var loginCustomizeSettings: InitModel.Settings.LoginCustomizeModel? = null
        get() {
            if (field == null && loadedFlags["loginCustomizeSettings"] != true) { // or not load yet
                loadedFlags["loginCustomizeSettings"] = true
                field = tinyDb.getObject("login_customize_settings", InitModel.Settings.LoginCustomizeModel::class.java)
            }
            return field
        }
        set(value) {
            tinyDb.putObject("login_customize_settings", value)
        }

    var bottomActionButton: InitModel.Settings.BottomActionButton? = null
        get() {
            if (field == null && loadedFlags["bottomActionButton"] != true) { // or not load yet
                loadedFlags["bottomActionButton"] = true
                field = tinyDb.getObject("bottom_action_button", InitModel.Settings.BottomActionButton::class.java)
            }
            return field
        }
        set(value) {
            tinyDb.putObject("bottom_action_button", value)
        }

    var showBrandInList: Boolean?
        get() {
            if (cachedShowBrandInList == null) {
                cachedShowBrandInList = Share.getBoolean("show_brand_in_list", false)
            }
            return cachedShowBrandInList ?: false
        }
        set(value) {
            Share.put("show_brand_in_list", value)
        }

    /**
     * The minimum defaults to 6 when the key is absent.
     */
    var loginMinimumCharacter: Int
        get() = Share.getInt("login_minimum_character", 6)
        set(value) {
            Share.put("login_minimum_character", value)
        }

    /**
     * If decoding returns null, the field is set to pageUpOnly in the same step, so a stored null
     * still reads as pageUpOnly.
     */
    var bottomActionButtonType: BottomActionButtonType? = null
        get() {
            if (field == null && loadedFlags["bottomActionButtonType"] != true) { // or not load yet
                loadedFlags["bottomActionButtonType"] = true
                field = tinyDb.getObject("bottom_action_button_type", BottomActionButtonType::class.java) ?: BottomActionButtonType.pageUpOnly
            }
            return field
        }
        set(value) {
            tinyDb.putObject("bottom_action_button_type", value)
        }

    /**
     * Cached on first read; defaults to true when unset.
     */
    var showCategoryChildCount: Boolean?
        get() {
            if (cachedShowCategoryChildCount == null) {
                cachedShowCategoryChildCount = Share.getBoolean("show_category_child_count", true)
            }
            return cachedShowCategoryChildCount ?: true
        }
        set(value) {
            Share.put("show_category_child_count", value)
        }

    var messageProductRepetition: InitModel.Settings.MessageModel? = null
        get() {
            if (field == null && loadedFlags["messageProductRepetition"] != true) { // or not load yet
                loadedFlags["messageProductRepetition"] = true
                field = tinyDb.getObject("message_product_repetition", InitModel.Settings.MessageModel::class.java)
            }
            return field
        }
        set(value) {
            tinyDb.putObject("message_product_repetition", value)
        }

    var contactInformationList: List<InitModel.Settings.Contact>
        get() {
            return try {
                tinyDb.getListObject("contact_information_list", InitModel.Settings.Contact::class.java)
            } catch (e: Exception) {
                arrayListOf()
            }
        }
        set(value) {
            tinyDb.putListObject("contact_information_list", value as ArrayList<Any>)
        }

    var showCountry: Boolean
        get() = Share.getBoolean("show_country", false)
        set(value) {
            Share.put("show_country", value)
        }

    /**
     * Stored through TinyDB rather than Share, defaulting to 0.0 and never cached.
     */
    var minCartPrice: Double
        get() = tinyDb.getDouble("min_cart_price", 0.0)
        set(value) {
            tinyDb.putDouble("min_cart_price", value)
        }

    /**
     * Cached on first read with 0.0 as the default. The setter turns null into 0.0, so a null
     * written here reads back as 0.0.
     */
    var creditCardSpecialDiscount: Double?
        get() {
            if (cachedCreditCardSpecialDiscount == null) {
                cachedCreditCardSpecialDiscount = tinyDb.getDouble("credit_card_special_discount", 0.0)
            }
            return cachedCreditCardSpecialDiscount ?: 0.0
        }
        set(value) {
            tinyDb.putDouble("credit_card_special_discount", value ?: 0.0)
        }

    var showCurrency: Boolean
        get() = Share.getBoolean("show_currency", false)
        set(value) {
            Share.put("show_currency", value)
        }

    /**
     * Cached on first read; 0.6f is used when the key is absent.
     */
    var minImageRatio: Float?
        get() {
            if (cachedMinImageRatio == null) {
                cachedMinImageRatio = Share.getFloat("min_image_ratio", 0.6f)
            }
            return cachedMinImageRatio ?: 0.6f
        }
        set(value) {
            Share.put("min_image_ratio", value)
        }

    var detailShowcaseListActive: Boolean
        get() = Share.getBoolean("detail_showcase_list_active", false)
        set(value) {
            Share.put("detail_showcase_list_active", value)
        }

    var showDeliveryTimeAtProductDetail: Boolean
        get() = Share.getBoolean("show_delivery_time_at_product_detail", false)
        set(value) {
            Share.put("show_delivery_time_at_product_detail", value)
        }

    /**
     * Defaults to the string "heart" when unset.
     */
    var myAccountHeartType: String
        get() = Share.getString("my_account_heart_type", "heart")
        set(value) = Share.put("my_account_heart_type", value)

    var detailShowcaseVariantActive: Boolean
        get() = Share.getBoolean("detail_showcase_variant_active", false)
        set(value) {
            Share.put("detail_showcase_variant_active", value)
        }

    var showLanguage: Boolean
        get() = Share.getBoolean("show_language", false)
        set(value) {
            Share.put("show_language", value)
        }

    var newTag: InitModel.Settings.Tags.New? = null
        get() {
            if (field == null && loadedFlags["newTagData"] != true) { // or not load yet
                loadedFlags["newTagData"] = true
                field = tinyDb.getObject("new_tag_data", InitModel.Settings.Tags.New::class.java)
            }
            return field
        }
        set(value) {
            tinyDb.putObject("new_tag_data", value)
        }

    var favoriteTag: InitModel.Settings.Tags.Favorite? = null
        get() {
            if (field == null && loadedFlags["favoriteTagData"] != true) { // or not load yet
                loadedFlags["favoriteTagData"] = true
                field = tinyDb.getObject("favorite_tag_data", InitModel.Settings.Tags.Favorite::class.java)
            }
            return field
        }
        set(value) {
            tinyDb.putObject("favorite_tag_data", value)
        }

    /**
     * Read with TinyDB's getBoolean, which takes no default here, unlike the Share-backed flags
     * that name one.
     */
    var showOpportunityCounter: Boolean
        get() = tinyDb.getBoolean("show_opportunity_counter")
        set(value) {
            tinyDb.putBoolean("show_opportunity_counter", value)
        }

    var openCartInWebview: Boolean
        get() = Share.getBoolean("open_cart_in_webview", false)
        set(value) {
            Share.put("open_cart_in_webview", value)
        }

    var forceDealer: Boolean?
        get() {
            if (cachedForceDealer == null) {
                cachedForceDealer = Share.getBoolean("force_dealer", false)
            }
            return cachedForceDealer ?: false
        }
        set(value) {
            Share.put("force_dealer", value)
        }

    /**
     * Cached on first read; defaults to true when unset.
     */
    var showProductBrand: Boolean?
        get() {
            if (cachedShowProductBrand == null) {
                cachedShowProductBrand = Share.getBoolean("show_product_brand", true)
            }
            return cachedShowProductBrand ?: true
        }
        set(value) {
            Share.put("show_product_brand", value)
        }

    var opportunityTag: InitModel.Settings.Tags.Opportunity? = null
        get() {
            if (field == null && loadedFlags["opportunityTagData"] != true) { // or not load yet
                loadedFlags["opportunityTagData"] = true
                field = tinyDb.getObject("opportunity_tag_data", InitModel.Settings.Tags.Opportunity::class.java)
            }
            return field
        }
        set(value) {
            tinyDb.putObject("opportunity_tag_data", value)
        }

    var forceKvkkApprove: Boolean
        get() = Share.getBoolean("force_kvkk_approve", false)
        set(value) {
            Share.put("force_kvkk_approve", value)
        }

    /**
     * Cached on first read; defaults to true when unset.
     */
    var showQuantityCustomization: Boolean?
        get() {
            if (cachedShowQuantityCustomization == null) {
                cachedShowQuantityCustomization = Share.getBoolean("show_quantity_customization", true)
            }
            return cachedShowQuantityCustomization ?: true
        }
        set(value) {
            Share.put("show_quantity_customization", value)
        }

    var orderDetailUrl: String
        get() = Share.getString("order_detail_url", "")
        set(value) {
            Share.put("order_detail_url", value)
        }

    var forceLogin: Boolean
        get() = Share.getBoolean("force_login", false)
        set(value) {
            Share.put("force_login", value)
        }

    /**
     * Cached on first read; 0 when the key is absent.
     */
    var siteVersion: Int?
        get() {
            if (cachedSiteVersion == null) {
                cachedSiteVersion = Share.getInt("site_version", 0)
            }
            return cachedSiteVersion ?: 0
        }
        set(value) {
            Share.put("site_version", value)
        }

    var priceAlarmTag: InitModel.Settings.Tags.PriceAlarm? = null
        get() {
            if (field == null && loadedFlags["priceAlarmData"] != true) { // or not load yet
                loadedFlags["priceAlarmData"] = true
                field = tinyDb.getObject("price_alarm_tag_data", InitModel.Settings.Tags.PriceAlarm::class.java)
            }
            return field
        }
        set(value) {
            tinyDb.putObject("price_alarm_tag_data", value)
        }

    var forceUpdate: Boolean
        get() = Share.getBoolean("force_update", false)
        set(value) {
            Share.put("force_update", value)
        }

    var stockAlarmTag: InitModel.Settings.Tags.StockAlarm? = null
        get() {
            if (field == null && loadedFlags["stockAlarmData"] != true) { // or not load yet
                loadedFlags["stockAlarmData"] = true
                field = tinyDb.getObject("stock_alarm_tag_data", InitModel.Settings.Tags.StockAlarm::class.java)
            }
            return field
        }
        set(value) {
            tinyDb.putObject("stock_alarm_tag_data", value)
        }

    /**
     * Flag key and storage key differ for this property; changing one does not need the other to
     * match.
     */
    var detailShowcase: InitModel.Settings.DetailShowcase? = null
        get() {
            if (field == null && loadedFlags["productDetailShowcaseSetting"] != true) { // or not load yet
                loadedFlags["productDetailShowcaseSetting"] = true
                field = tinyDb.getObject("product_detail_showcase_setting", InitModel.Settings.DetailShowcase::class.java)
            }
            return field
        }
        set(showcase) {
            // The setter also derives two Share flags before storing the object. For example, a
            // showcase with one list item and a null variant gives listActive true and
            // variantActive false, and a null showcase sets both to false.
            detailShowcaseListActive = showcase?.list?.isNotEmpty() == true
            detailShowcaseVariantActive = showcase?.variant != null
            tinyDb.putObject("product_detail_showcase_setting", showcase)
        }

    var freeShippingLimit: String
        get() = Share.getString("free_shipping_limit", "")
        set(value) {
            Share.put("free_shipping_limit", value)
        }

    var stockOutProductHide: Boolean
        get() = Share.getBoolean("stock_out_product_hide", false)
        set(value) {
            Share.put("stock_out_product_hide", value)
        }

    var freeShippingTag: InitModel.Settings.Tags.FreeShipping? = null
        get() {
            if (field == null && loadedFlags["freeShippingTagData"] != true) { // or not load yet
                loadedFlags["freeShippingTagData"] = true
                field = tinyDb.getObject("free_shipping_tag_data", InitModel.Settings.Tags.FreeShipping::class.java)
            }
            return field
        }
        set(value) {
            tinyDb.putObject("free_shipping_tag_data", value)
        }

    var stockOutTag: InitModel.Settings.Tags.StockOut? = null
        get() {
            if (field == null && loadedFlags["stockOutTagData"] != true) { // or not load yet
                loadedFlags["stockOutTagData"] = true
                field = tinyDb.getObject("stock_out_tag_data", InitModel.Settings.Tags.StockOut::class.java)
            }
            return field
        }
        set(value) {
            tinyDb.putObject("stock_out_tag_data", value)
        }

    /**
     * Decoded once from the "product_list_special_discount_in_the_cart" key, following the same
     * flag-guarded pattern.
     */
    var productList: InitModel.Settings.ProductList? = null
        get() {
            if (field == null && loadedFlags["productListSpecialDiscountInTheCart"] != true) { // or not load yet
                loadedFlags["productListSpecialDiscountInTheCart"] = true
                field = tinyDb.getObject("product_list_special_discount_in_the_cart", InitModel.Settings.ProductList::class.java)
            }
            return field
        }
        set(value) {
            tinyDb.putObject("product_list_special_discount_in_the_cart", value)
        }

    var hideBarcodeIconFromSearchbar: Boolean
        get() = Share.getBoolean("hide_barcode_icon_from_searchbar", false)
        set(value) {
            Share.put("hide_barcode_icon_from_searchbar", value)
        }

    var stockTag: InitModel.Settings.Tags.Stock? = null
        get() {
            if (field == null && loadedFlags["stockTagData"] != true) { // or not load yet
                loadedFlags["stockTagData"] = true
                field = tinyDb.getObject("stock_tag_data", InitModel.Settings.Tags.Stock::class.java)
            }
            return field
        }
        set(value) {
            tinyDb.putObject("stock_tag_data", value)
        }

    /**
     * Same once-only read as addressFields: a decoding exception is logged, and null stays cached
     * for the rest of the process.
     */
    var minOrderCounts: List<InitModel.Settings.Product.MinOrderCount>? = null
        get() {
            if (field == null && loadedFlags["productMinOrderCountSettings"] != true) { // or not load yet
                loadedFlags["productMinOrderCountSettings"] = true
                field = try {
                    tinyDb.getListObject("product_min_order_count_settings", InitModel.Settings.Product.MinOrderCount::class.java)
                } catch (e: Exception) {
                    Logger.d(className, e.localizedMessage)
                    null
                }
            }
            return field
        }
        set(value) {
            // A null written here is stored as an empty list, so a later fresh read decodes an
            // empty list rather than null.
            tinyDb.putListObject("product_min_order_count_settings", (value ?: arrayListOf()) as ArrayList<Any>)
        }

    /**
     * Cached on first read; false when unset.
     */
    var hideDiscountPercentView: Boolean?
        get() {
            if (cachedHideDiscountPercentView == null) {
                cachedHideDiscountPercentView = Share.getBoolean("hide_discount_percent_view", false)
            }
            return cachedHideDiscountPercentView ?: false
        }
        set(value) {
            Share.put("hide_discount_percent_view", value)
        }

    var variantAsPhoto: Boolean?
        get() {
            if (cachedVariantAsPhoto == null) {
                cachedVariantAsPhoto = Share.getBoolean("variant_as_photo", false)
            }
            return cachedVariantAsPhoto ?: false
        }
        set(value) {
            Share.put("variant_as_photo", value)
        }

    /**
     * Held in TinyDB as a Double with default 0.0 and read again on every access.
     */
    var productRunningOutCount: Double
        get() = tinyDb.getDouble("product_running_out_count", 0.0)
        set(value) {
            tinyDb.putDouble("product_running_out_count", value)
        }

    var hideMicrophoneIconFromSearchbar: Boolean
        get() = Share.getBoolean("hide_microphone_icon_from_searchbar", false)
        set(value) {
            Share.put("hide_microphone_icon_from_searchbar", value)
        }

    var refundFormUrl: String
        get() = Share.getString("refund_form_url", "")
        set(value) {
            Share.put("refund_form_url", value)
        }

    var hidePricesIfNoLogin: Boolean?
        get() {
            if (cachedHidePricesIfNoLogin == null) {
                cachedHidePricesIfNoLogin = Share.getBoolean("hide_prices_if_no_login", false)
            }
            return cachedHidePricesIfNoLogin ?: false
        }
        set(value) {
            Share.put("hide_prices_if_no_login", value)
        }

    /**
     * Uses the key string exactly as written, via TinyDB's getBoolean with no default given.
     */
    var variantWarningTitle: Boolean
        get() = tinyDb.getBoolean("varyantUyariMesajindaVaryantBasligiYazsin")
        set(value) {
            tinyDb.putBoolean("varyantUyariMesajindaVaryantBasligiYazsin", value)
        }

    /**
     * Cached on first read; unlike hidePricesIfNoLogin, the default here is true.
     */
    var hidePricesIfNoStock: Boolean?
        get() {
            if (cachedHidePricesIfNoStock == null) {
                cachedHidePricesIfNoStock = Share.getBoolean("hide_prices_if_no_stock", true)
            }
            return cachedHidePricesIfNoStock ?: true
        }
        set(value) {
            Share.put("hide_prices_if_no_stock", value)
        }

    var webApp: Boolean
        get() = Share.getBoolean("web_app", false)
        set(value) {
            Share.put("web_app", value)
        }

    var relatedProductsTag: InitModel.Settings.Tags.RelatedProducts? = null
        get() {
            if (field == null && loadedFlags["relatedProductsTagData"] != true) { // or not load yet
                loadedFlags["relatedProductsTagData"] = true
                field = tinyDb.getObject("related_products_tag_data", InitModel.Settings.Tags.RelatedProducts::class.java)
            }
            return field
        }
        set(value) {
            tinyDb.putObject("related_products_tag_data", value)
        }

    var hideProductDetailFilter: Boolean
        get() = Share.getBoolean("hide_product_detail_filter", false)
        set(value) {
            Share.put("hide_product_detail_filter", value)
        }

    var willNotUpdateControl: Boolean
        get() = Share.getBoolean("will_not_update_control", false)
        set(value) {
            Share.put("will_not_update_control", value)
        }

    var s1Tag: InitModel.Settings.Tags.S1? = null
        get() {
            if (field == null && loadedFlags["s1TagData"] != true) { // or not load yet
                loadedFlags["s1TagData"] = true
                field = tinyDb.getObject("s1_tag_data", InitModel.Settings.Tags.S1::class.java)
            }
            return field
        }
        set(value) {
            tinyDb.putObject("s1_tag_data", value)
        }

    var s2Tag: InitModel.Settings.Tags.S2? = null
        get() {
            if (field == null && loadedFlags["s2TagData"] != true) { // or not load yet
                loadedFlags["s2TagData"] = true
                field = tinyDb.getObject("s2_tag_data", InitModel.Settings.Tags.S2::class.java)
            }
            return field
        }
        set(value) {
            tinyDb.putObject("s2_tag_data", value)
        }

    /**
     * Cached on first read; 0 when the key is absent.
     */
    var homepageSeparatorThickness: Int?
        get() {
            if (cachedHomepageSeparatorThickness == null) {
                cachedHomepageSeparatorThickness = Share.getInt("homepage_separator_thickness", 0)
            }
            return cachedHomepageSeparatorThickness ?: 0
        }
        set(value) {
            Share.put("homepage_separator_thickness", value)
        }

    var searchBarHomeExtra: InitModel.SearchBar.HomeExtraAction? = null
        get() {
            if (field == null && loadedFlags["searchBarHomeExtraAction"] != true) { // or not load yet
                loadedFlags["searchBarHomeExtraAction"] = true
                field = tinyDb.getObject("search_bar_home_extra", InitModel.SearchBar.HomeExtraAction::class.java)
            }
            return field
        }
        set(value) {
            tinyDb.putObject("search_bar_home_extra", value)
        }

    /**
     * Both the decode step and the return use big as the fallback. If decoding yields null, the
     * cache holds big, so this getter returns a non-null value after its first call unless
     * decoding throws.
     */
    var imageSizeDetail: ImageSizeType?
        get() {
            if (cachedImageSizeDetail == null && loadedFlags["imageSizeDetail"] != true) { // or not load yet
                loadedFlags["imageSizeDetail"] = true
                cachedImageSizeDetail = tinyDb.getObject("image_size_detail", ImageSizeType::class.java) ?: ImageSizeType.big
            }
            return cachedImageSizeDetail ?: ImageSizeType.big
        }
        set(value) {
            tinyDb.putObject("image_size_detail", value)
        }
    /**
     * Same pattern as imageSizeDetail, with medium as the fallback in both places.
     */
    var imageSizeList: ImageSizeType?
        get() {
            if (cachedImageSizeList == null && loadedFlags["imageSizeList"] != true) { // or not load yet
                loadedFlags["imageSizeList"] = true
                cachedImageSizeList = tinyDb.getObject("image_size_list", ImageSizeType::class.java) ?: ImageSizeType.medium
            }
            return cachedImageSizeList ?: ImageSizeType.medium
        }
        set(value) {
            tinyDb.putObject("image_size_list", value)
        }

    /**
     * Defaults to true when the key has never been written.
     */
    var activeCouponList: Boolean
        get() = Share.getBoolean("is_active_coupon_list", true)
        set(value) {
            Share.put("is_active_coupon_list", value)
        }

    /**
     * Writes the size straight to Share under "variant_column_size" with no caching or validation.
     */
    fun setVariantColumnSize(size: Int) {
        Share.put("variant_column_size", size)
    }
}
