/*
 * Keeps the user's session and picks as keyed values in Share, read and written through property
 * getters and setters, so each access goes to storage rather than to a field. UserSession owns
 * most of those keys; the instance properties of AppSettings forward to UserSession or add further
 * Share keys, so both views read the same stored values. The search history is one list stored
 * through TinyDB under a single key and rewritten whole on each addition. The companion hands out
 * the one instance and re-reads product settings from SettingsStore on every access.
 */
package com.velvania.shopper

import android.text.TextUtils
import android.view.View
import com.velvania.shopper.model.response.SearchWordResponseItem.SearchProductModel
import com.velvania.shopper.util.Share
import com.velvania.shopper.util.TinyDB
import java.util.Locale

/**
 * The user's session and choices (kept in Share), the search history, and the product settings
 * of SettingsStore under the names the screens use.
 */
class AppSettings private constructor() {

    /** The member's session and the language, currency and country they picked. */
    object UserSession {
        /** Until the user picks one, the device's language. */
        var language: String
            get() = Share.getString("language", Locale.getDefault().language)
            set(value) = Share.put("language", value)

        /**
         * languageId is a second name for language: both read and write the same "language" key,
         * so setting either changes the other.
         */
        var languageId: String
            get() = language
            set(value) {
                language = value
            }

        /**
         * Empty while no currency is stored; ApiConfig's header map sends this value as "currency"
         * with each request.
         */
        var currencyId: String
            get() = Share.getString("currency", "")
            set(value) = Share.put("currency", value)

        var country_code: String
            get() = Share.getString("country_code", "")
            set(value) = Share.put("country_code", value)

        var country_name: String
            get() = Share.getString("country_name", "")
            set(value) = Share.put("country_name", value)

        /**
         * The fallback is true, so a fresh install counts as a first start until false is stored;
         * clearSelections sets it back to true.
         */
        var first_time: Boolean
            get() = Share.getBoolean("first_time", true)
            set(value) = Share.put("first_time", value)

        var launch_flag: Boolean
            get() = Share.getBoolean("launch_flag", true)
            set(value) = Share.put("launch_flag", value)

        /**
         * Falls back to false, so registration is needed only after true has been stored.
         */
        var isDeviceRegistrationNeeded: Boolean
            get() = Share.getBoolean("device_registration_needed", false)
            set(value) = Share.put("device_registration_needed", value)

        var firebaseToken: String
            get() = Share.getString("firebase_token", "")
            set(value) = Share.put("firebase_token", value)

        var facebookDeferredLink: String
            get() = Share.getString("facebook_deferred_link", "")
            set(value) = Share.put("facebook_deferred_link", value)

        var notificationDeeplink: String
            get() = Share.getString("notification_deeplink", "")
            set(value) = Share.put("notification_deeplink", value)

        /** The backend's token for this device, a guest's too. */
        var token: String
            get() = Share.getString("token", "")
            set(value) = Share.put("token", value)

        /** Empty while no member is logged in. */
        var userId: String
            get() = Share.getString("user_id", "")
            set(value) = Share.put("user_id", value)

        /**
         * A member is logged in exactly when a non-empty user id is stored; a guest still has a
         * token, so the token cannot serve for this test.
         */
        fun isLoggedIn(): Boolean = userId.isNotEmpty()

        /**
         * The Locale is built from the stored language code alone, so the direction follows the
         * language, not the country: "ar" gives right-to-left, "en" left-to-right.
         */
        @JvmStatic
        fun isRtl(): Boolean = TextUtils.getLayoutDirectionFromLocale(Locale(language)) == View.LAYOUT_DIRECTION_RTL

        /**
         * Personal information is shown exactly to logged-in members.
         */
        fun showPersonalInformation(): Boolean = isLoggedIn()

        /** The logged-in member's id. */
        fun getCustomer(): String = userId
    }

    /** The searches the user made, latest first. */
    object Preferences {
        /**
         * Each call builds a new TinyDB on the application context and reads the whole list; the
         * result may be null, which addSearchHistory treats as an empty history.
         */
        fun getSearchHistory(): ArrayList<SearchProductModel>? =
            TinyDB(VelvaniaApplication.getContext()).getListObject("search_history", SearchProductModel::class.java)

        fun setSearchHistory(history: ArrayList<SearchProductModel>) {
            // Writes the whole list under "search_history" as a new ArrayList<Any> holding the
            // same entries.
            TinyDB(VelvaniaApplication.getContext()).putListObject("search_history", ArrayList<Any>(history))
        }

        /** Puts the search first, dropping an earlier one with the same title. */
        fun addSearchHistory(product: SearchProductModel) {
            val history = getSearchHistory() ?: arrayListOf()
            // Matching is by title only: searching "shoes" twice leaves a single entry, even if
            // its other fields differ.
            history.removeAll { it.title == product.title }
            // Index 0 holds the latest search, so readers get the history newest first.
            history.add(0, product)
            // The list is written back whole; nothing here caps its size, so it grows by one entry
            // per new title.
            setSearchHistory(history)
        }
    }

    /** A country's own language and currency, which the app switches to when the user picks it. */
    class CountryDefault(val code: String? = null, val lang: String? = null, val currency: String? = null)

    /**
     * From here on the instance properties forward to UserSession, so
     * AppSettings.instance.language and UserSession.language read and write the same key.
     */
    var language: String
        get() = UserSession.language
        set(value) {
            UserSession.language = value
        }

    var currency: String
        get() = UserSession.currencyId
        set(value) {
            UserSession.currencyId = value
        }

    var countryCode: String
        get() = UserSession.country_code
        set(value) {
            UserSession.country_code = value
        }

    var countryName: String
        get() = UserSession.country_name
        set(value) {
            UserSession.country_name = value
        }

    var token: String
        get() = UserSession.token
        set(value) {
            UserSession.token = value
        }

    var userId: String
        get() = UserSession.userId
        set(value) {
            UserSession.userId = value
        }

    val isLoggedIn: Boolean get() = UserSession.isLoggedIn()

    /**
     * The member's name and email live only under these keys; clearUser blanks both.
     */
    var userName: String
        get() = Share.getString("user_name", "")
        set(value) = Share.put("user_name", value)

    var userEmail: String
        get() = Share.getString("user_email", "")
        set(value) = Share.put("user_email", value)

    var profileUserInfo: String
        get() = Share.getString("profile_user_info", "")
        set(value) = Share.put("profile_user_info", value)

    var menuUserInfo: String
        get() = Share.getString("menu_user_info", "")
        set(value) = Share.put("menu_user_info", value)

    /**
     * Typed Boolean? although the getter passes false as the fallback; clearUser writes false
     * here.
     */
    var isFacebookLogin: Boolean?
        get() = Share.getBoolean("is_facebook_login", false)
        set(value) = Share.put("is_facebook_login", value)

    var isGoogleLogin: Boolean?
        get() = Share.getBoolean("is_google_login", false)
        set(value) = Share.put("is_google_login", value)

    /** The name of the user's language as the language list shows it. */
    val languageName: String get() = SettingsStore.languageList.firstOrNull { it.id == language }?.name ?: language

    /**
     * These flags have no setter here and fall back to false, so they reflect only what is stored
     * under their keys.
     */
    val useDefaultLanguage: Boolean? get() = Share.getBoolean("use_default_language", false)

    val useDefaultCurrency: Boolean? get() = Share.getBoolean("use_default_currency", false)

    val resetSelectionsOnCountryChange: Boolean get() = Share.getBoolean("reset_selections_on_country_change", false)

    /**
     * Read fresh from TinyDB on each access, so a change to the stored list shows on the next
     * read.
     */
    val countryDefaults: List<CountryDefault>?
        get() = TinyDB(VelvaniaApplication.getContext()).getListObject("country_defaults", CountryDefault::class.java)

    /** Forgets the member; the token stays, as the backend's reply to the logout sets it. */
    fun clearUser() {
        // The user id is cleared first, so isLoggedIn is already false before the remaining fields
        // are blanked; each setter writes to Share.
        userId = ""
        userName = ""
        userEmail = ""
        isFacebookLogin = false
        isGoogleLogin = false
    }

    /** Makes the next start ask for the language and currency again (the stored choices stay). */
    fun clearSelections() {
        // Only the first-start flag changes; language, currency and country keep their stored
        // values.
        UserSession.first_time = true
    }

    companion object {
        /**
         * One instance is enough because every property reads and writes Share and the class holds
         * no state of its own.
         */
        @JvmStatic
        val instance = AppSettings()

        @JvmStatic
        fun isRtl(): Boolean = UserSession.isRtl()

        @JvmStatic
        fun isUserLoggedIn(): Boolean = UserSession.isLoggedIn()

        /**
         * These getters re-read SettingsStore on every access, so they follow changes to its
         * values without caching.
         */
        val isAutoVariantSelect: Boolean get() = SettingsStore.autoSelectFirstVariant

        val showVariantImages: Boolean? get() = SettingsStore.variantAsPhoto

        val stockAlarmTag get() = SettingsStore.stockAlarmTag

        val stockOutTag get() = SettingsStore.stockOutTag

        val showBrand: Boolean? get() = SettingsStore.showProductBrand

        val hideDiscountBadge: Boolean? get() = SettingsStore.hideDiscountPercentView

        val creditCardDiscountRate: Double? get() = SettingsStore.creditCardSpecialDiscount

        val runningOutStockLimit: Double get() = SettingsStore.productRunningOutCount
    }
}
