package com.velvania.shopper.app_modules.address

import androidx.fragment.app.Fragment
import com.velvania.aniyuzuk.R

/**
 * Address list screen, opened from my account.
 */
class NewAddressListFragment : Fragment(R.layout.fragment_address_list) {
    companion object {
        fun newInstance(): NewAddressListFragment {
            return NewAddressListFragment()
        }
    }
}
