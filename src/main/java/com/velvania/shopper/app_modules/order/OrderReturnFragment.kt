/*
 * The order arrives as a serialized argument set by newInstance and is read back when the view is
 * made, so the fragment must be created through that factory. Check boxes add rows to picked and
 * remove them from it. The return button posts the order code with the picked products' ids joined
 * by commas. A successful reply must carry the changed order, which is published as an
 * OrderUpdatedEvent that the orders list reloads on; the fragment then pops itself off the back
 * stack.
 */
package com.velvania.shopper.app_modules.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.aniyuzuk.R
import com.velvania.shopper.ApiConfig
import com.velvania.shopper.binding.FragmentOrderReturnBinding
import com.velvania.shopper.events.OrderUpdatedEvent
import com.velvania.shopper.events.RxBus
import com.velvania.shopper.model.OrderDetailItem
import com.velvania.shopper.model.OrderItem
import com.velvania.shopper.model.Result
import com.velvania.shopper.network.service.ApiClient
import com.velvania.shopper.util.fetchServiceWithErrorHandling
import com.velvania.shopper.util.getApiMessage
import com.velvania.shopper.util.toastFailure
import com.velvania.shopper.util.productDecimalFormat
import es.dmoral.toasty.Toasty

/**
 * Order return screen, opened from the order detail when no refund form url is set: the order's
 * products, each with a box to pick it; the button sends the picked ones' return. The backend's
 * message is shown; the changed order goes to the detail and the orders list, and the screen closes.
 */
class OrderReturnFragment : Fragment() {
    companion object {
        fun newInstance(order: OrderItem): OrderReturnFragment {
            return OrderReturnFragment().apply {
                arguments = Bundle().apply { putSerializable("order", order) }
            }
        }
    }

    /**
     * Keeps insertion order and cannot hold an item twice, so ids go out in the order they were
     * ticked. For example, ticking B and then A sends B's id first.
     */
    private val picked = LinkedHashSet<OrderDetailItem>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentOrderReturnBinding>(inflater, R.layout.fragment_order_return, container, false)
        // Cast without a null check, so the argument must be present.
        val order = arguments?.getSerializable("order") as OrderItem
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // A missing product list shows no rows.
        binding.recyclerView.adapter = object : BaseQuickAdapter<OrderDetailItem, BaseViewHolder>(R.layout.item_order_return_product, order.orderDetails ?: ArrayList()) {
            override fun convert(helper: BaseViewHolder, item: OrderDetailItem) {
                helper.getView<TextView>(R.id.title).text = item.title
                helper.getView<TextView>(R.id.quantity).text = productDecimalFormat(item.quantity ?: 0.0)
                helper.getView<CheckBox>(R.id.check_box).apply {
                    // Cleared first because a recycled box still holds the previous row's
                    // listener; setting isChecked would otherwise add or remove that other row's
                    // item.
                    setOnCheckedChangeListener(null)
                    // Restores the tick from picked rather than from the view, since views are
                    // reused across rows.
                    isChecked = item in picked
                    setOnCheckedChangeListener { _, checked -> if (checked) picked.add(item) else picked.remove(item) }
                }
            }
        }
        binding.returnButton.setOnClickListener { sendReturn(order) }
        return binding.root
    }

    private fun sendReturn(order: OrderItem) {
        val params = ApiConfig.HeaderMapFactory.createParams()
        params["order_code"] = order.orderCode.orEmpty()
        params["product_ids"] = picked.joinToString(",") { it.productId.orEmpty() }
        fetchServiceWithErrorHandling(ApiClient.getService().returnOrder(params)) {
            val body = (it as? Result.Success)?.data
            // Stops when the fragment is no longer attached, so nothing is shown or popped.
            val ctx = context ?: return@fetchServiceWithErrorHandling
            val changed = body?.data?.firstOrNull()
            // A success reply without a changed order is treated as a failure.
            if (body?.success == true && changed != null) {
                Toasty.success(ctx, body.message.getApiMessage()).show()
                RxBus.publish(OrderUpdatedEvent(changed))
                parentFragmentManager.popBackStack()
            } else {
                ctx.toastFailure(body != null, body?.message)
            }
        }
    }
}
