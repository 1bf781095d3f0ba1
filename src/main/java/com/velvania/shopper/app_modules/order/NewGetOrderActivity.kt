/*
 * Loads the order list from the backend on create, and again whenever an OrderCancelledEvent or
 * OrderUpdatedEvent arrives on RxBus. Both event types are merged into one subscription that calls
 * loadOrders. Each load clears and refills the list the adapter is built on. Tapping a row adds
 * OrderDetailFragment for that order, and the subscription is disposed when the activity is
 * destroyed.
 */
package com.velvania.shopper.app_modules.order

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.aniyuzuk.R
import com.velvania.shopper.ApiConfig
import com.velvania.shopper.binding.ActivityNewGetOrdersBinding
import com.velvania.shopper.binding.EmptyOrdersBinding
import com.velvania.shopper.events.OrderCancelledEvent
import com.velvania.shopper.events.OrderUpdatedEvent
import com.velvania.shopper.events.RxBus
import com.velvania.shopper.model.OrderItem
import com.velvania.shopper.model.Result
import com.velvania.shopper.network.service.ApiClient
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.fetchServiceWithErrorHandling
import com.velvania.shopper.util.toastFailure
import com.velvania.shopper.util.setPriceText
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The signed-in customer's orders; a row opens the order's detail, no orders shows empty_orders.
 * A failed load is told with the reply's message, or the connection text when no reply came.
 * A cancelled or returned order is shown with its new status.
 */
class NewGetOrderActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNewGetOrdersBinding

    private lateinit var orderChanged: Disposable

    private val orders = ArrayList<OrderItem>()

    /**
     * The adapter is backed by orders, so loadOrders changes the rows by changing that list.
     */
    private val adapter = object : BaseQuickAdapter<OrderItem, BaseViewHolder>(R.layout.item_new_get_order, orders) {
        override fun convert(helper: BaseViewHolder, item: OrderItem) {
            helper.getView<TextView>(R.id.order_code).text = item.orderCode
            helper.getView<TextView>(R.id.order_status).text = item.orderStatus
            // A missing total shows as zero.
            setPriceText(helper.getView(R.id.order_total), item.orderTotalPrice ?: 0.0, item.currency.orEmpty(), false)
        }
    }

    private fun loadOrders() {
        fetchServiceWithErrorHandling(ApiClient.getService().getOrders(ApiConfig.HeaderMapFactory.createHeaderMap())) {
            val body = (it as? Result.Success)?.data
            if (body?.success != true) {
                // The first argument says whether a reply body came, which chooses the message
                // shown. The rows already shown are kept.
                toastFailure(body != null, body?.message)
                return@fetchServiceWithErrorHandling
            }
            // Cleared first, so a reload replaces the rows instead of appending to them.
            orders.clear()
            body.data?.let { list -> orders.addAll(list) }
            // The empty layout is attached only after a good reply, so it does not show while the
            // list is loading.
            adapter.setEmptyView(DataBindingUtil.inflate<EmptyOrdersBinding>(layoutInflater, R.layout.empty_orders, binding.recyclerView, false).root)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_get_orders)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            supportFragmentManager.addFragment(OrderDetailFragment.newInstance(orders[position]), "OrderDetailFragment")
        }

        // Both event types trigger the same full reload, and the events' contents are not read.
        // observeOn moves the reload onto the main thread, where the list and adapter are touched.
        orderChanged = Observable.merge<Any>(RxBus.listen(OrderCancelledEvent::class.java), RxBus.listen(OrderUpdatedEvent::class.java))
            .observeOn(AndroidSchedulers.mainThread()).subscribe { loadOrders() }
        loadOrders()
    }

    override fun onDestroy() {
        // Disposed before super, so no later event reloads into a destroyed screen.
        orderChanged.dispose()
        super.onDestroy()
    }
}
