package com.velvania.shopper.util

import com.velvania.shopper.ApiConfig

object ConstantValues {
    private var bkmWawLabsBaseUrl: String? = null

    /** Base URL of the Waw Labs search used by BkmKitap; a setting, by default beside ApiConfig.baseUrl. */
    var BKM_WAW_LABS_BASE_URL: String
        get() = bkmWawLabsBaseUrl ?: ApiConfig.baseUrl + "bkm/"
        set(value) {
            // Until this is set, the getter works from ApiConfig.baseUrl on each read.
            bkmWawLabsBaseUrl = value
        }
}
