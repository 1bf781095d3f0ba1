package com.velvania.shopper.app_modules.notification_center

import androidx.fragment.app.Fragment
import com.velvania.aniyuzuk.R

/**
 * Notifications screen, opened from my account.
 */
class NotificationCenterFragment : Fragment(R.layout.fragment_notification_list) {
    companion object {
        fun newInstance(): NotificationCenterFragment {
            return NotificationCenterFragment()
        }
    }
}
