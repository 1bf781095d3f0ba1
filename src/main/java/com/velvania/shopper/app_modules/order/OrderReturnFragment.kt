package com.velvania.shopper.app_modules.order

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.velvania.aniyuzuk.R
import com.velvania.shopper.model.OrderItem

/**
 * Order return screen, opened from the order detail when no refund form url is set.
 */
class OrderReturnFragment : Fragment(R.layout.fragment_order_return) {
    companion object {
        fun newInstance(order: OrderItem): OrderReturnFragment {
            return OrderReturnFragment().apply {
                arguments = Bundle().apply { putSerializable("order", order) }
            }
        }
    }
}
