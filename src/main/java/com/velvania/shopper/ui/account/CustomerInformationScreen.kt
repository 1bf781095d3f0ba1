package com.velvania.shopper.ui.account

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.velvania.aniyuzuk.R
import com.velvania.shopper.model.enum_.CustomerInformationScreenType

/**
 * Personal information screen, opened from the account settings.
 */
class CustomerInformationScreen : Fragment(R.layout.fragment_customer_information_management) {
    companion object {
        fun newInstance(type: CustomerInformationScreenType, customer: String): CustomerInformationScreen {
            return CustomerInformationScreen().apply {
                arguments = Bundle().apply { putSerializable("type", type) }
            }
        }
    }
}
