package com.velvania.shopper.ui.account

import androidx.fragment.app.Fragment
import com.velvania.aniyuzuk.R

/**
 * Change password screen, opened from the account settings.
 */
class ChangePasswordScreen : Fragment(R.layout.fragment_change_password) {
    companion object {
        fun newInstance(): ChangePasswordScreen {
            return ChangePasswordScreen()
        }
    }
}
