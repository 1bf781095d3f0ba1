package com.velvania.shopper

import com.velvania.aniyuzuk.R
import com.velvania.shopper.model.enum_.TagPosition
import com.velvania.shopper.util.Share

/**
 * Where and how the app talks to the shop's backend. baseUrl is a setting: the start command and
 * the tests point it at the backend stand-in (system property "velvania.api.url" or assignment).
 */
object ApiConfig {
    @JvmStatic
    var baseUrl: String = System.getProperty("velvania.api.url", "")

    /** The shop's web site, which web-app mode shows (system property "velvania.site.url" or assignment). */
    @JvmStatic
    var siteUrl: String = System.getProperty("velvania.site.url", "")

    /**
     * For callers written as ApiConfig.getInstance(); it is the object itself.
     */
    val instance get() = this

    val storeName: String get() = HeaderMapFactory.getStoreName()

    /** Unread notifications, counted while the app runs. */
    var newNotificationCount = 0

    /**
     * Address screens count as on only when the settings list at least one address field. Null and
     * an empty list both count as none.
     */
    val isAddressEnabled: Boolean get() = !SettingsStore.addressFields.isNullOrEmpty()

    val isCouponEnabled: Boolean get() = SettingsStore.activeCouponList

    val priceAlarmTagPosition: TagPosition get() = tagPosition(SettingsStore.priceAlarmTag?.positionDetail)

    val stockAlarmTagPosition: TagPosition get() = tagPosition(SettingsStore.stockAlarmTag?.positionDetail)

    /**
     * Matches the exact, case-sensitive enum name. A null or unknown name hides the tag, e.g.
     * "Hide" when the constant is hide.
     */
    private fun tagPosition(name: String?) = TagPosition.values().firstOrNull { it.name == name } ?: TagPosition.hide

    /** The store's own out-of-stock text; empty when it has none. */
    @JvmStatic
    fun getOutOfStockMessage(): String? = Share.getString("out_of_stock_message", "")

    /**
     * Where the favourite tag goes, with the product list and the detail screen read separately.
     * Each hides when unset.
     */
    object FavoriteTag {
        @JvmStatic
        fun getListPosition(): TagPosition = tagPosition(SettingsStore.favoriteTag?.positionList)

        @JvmStatic
        fun getDetailPosition(): TagPosition = tagPosition(SettingsStore.favoriteTag?.positionDetail)
    }

    object HeaderMapFactory {
        // Suggestions come grouped from this site version on; the header tells the highest one the app reads.
        private const val MINIMUM_SITE_VERSION = 2
        private const val MAXIMUM_SITE_VERSION = 3
        private var appNeedsRestart = false

        /** What every request carries: the session token, the language and the currency. */
        @JvmStatic
        fun createHeaderMap(): HashMap<String, Any> = hashMapOf(
            "token" to AppSettings.UserSession.token,
            "lang" to AppSettings.UserSession.language,
            "currency" to AppSettings.UserSession.currencyId
        )

        /** A request's parameters start as the header map. */
        @JvmStatic
        fun createParams(): HashMap<String, Any> = createHeaderMap()

        /**
         * Reads the app_name resource through the application context, so
         * VelvaniaApplication.onCreate must have run first.
         */
        @JvmStatic
        fun getStoreName(): String = VelvaniaApplication.getContext().getString(R.string.app_name)

        @JvmStatic
        fun getMinimumSiteVersion() = MINIMUM_SITE_VERSION

        @JvmStatic
        fun getMaximumSiteVersion() = MAXIMUM_SITE_VERSION

        @JvmStatic
        fun setAppNeedsRestart(value: Boolean) {
            appNeedsRestart = value
        }
    }
}
