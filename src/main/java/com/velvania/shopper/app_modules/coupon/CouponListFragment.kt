package com.velvania.shopper.app_modules.coupon

import androidx.fragment.app.Fragment
import com.velvania.aniyuzuk.R

/**
 * Gift voucher list screen, opened from my account.
 */
class CouponListFragment : Fragment(R.layout.fragment_coupon_list) {
    companion object {
        fun newInstance(): CouponListFragment {
            return CouponListFragment()
        }
    }
}
