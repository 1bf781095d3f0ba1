package com.velvania.shopper.ui.customer

import androidx.fragment.app.Fragment
import com.velvania.shopper.AppSettings
import com.velvania.shopper.model.enum_.CustomerInformationScreenType
import com.velvania.shopper.ui.account.CustomerInformationScreen

/** The customer information screen of the flavours that open it in place of the gallery. */
object CustomerInfoFragmentFactory {
    /**
     * requestCode is not passed on. The screen is opened for the session's userId.
     */
    @JvmStatic
    fun newInstance(type: CustomerInformationScreenType, requestCode: Int): Fragment =
        CustomerInformationScreen.newInstance(type, AppSettings.UserSession.userId)
}
