/*
 * Shows one order's details and lets the user cancel it, return it, track its cargo or open a
 * product. onCreateView reads the OrderItem from the arguments, builds the product adapter,
 * subscribes to update events and binds the view. Cancelling runs showCancelDialog, then
 * requestCancelOrder, then the resultLiveData observer, which re-enables the button and publishes
 * OrderCancelledEvent on success. Update events replace order and run bindOrderDetails again.
 * order and adapter are lateinit, so they must be set before bindOrderDetails or the event
 * subscription runs.
 */
package com.velvania.shopper.app_modules.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvania.aniyuzuk.R
import com.velvania.shopper.SettingsStore
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.binding.FragmentOrderDetailBinding
import com.velvania.shopper.custom_views.ConfirmDialog
import com.velvania.shopper.analytics.Analytics
import com.velvania.shopper.AppSettings.UserSession
import com.velvania.shopper.model.OrderDetailItem
import com.velvania.shopper.model.OrderItem
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.response.ClassicResponseItem
import com.velvania.shopper.ui.base.BaseFragment
import com.velvania.shopper.ui.web.WebViewFragment
import com.velvania.shopper.events.OrderCancelledEvent
import com.velvania.shopper.events.OrderUpdatedEvent
import com.velvania.shopper.events.RxBus
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Toolkt
import com.velvania.shopper.util.getApiMessage
import com.velvania.shopper.util.getLocaleValue
import com.velvania.shopper.util.notContains
import com.velvania.shopper.util.setPriceText
import com.velvania.shopper.util.addFragment
import es.dmoral.toasty.Toasty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class OrderDetailFragment : BaseFragment() {
    /**
     * Class simple name, used only as the Logger tag.
     */
    private val tag: String = this::class.java.simpleName
    private lateinit var order: OrderItem
    private lateinit var adapter: OrderProductsAdapter
    private lateinit var binding: FragmentOrderDetailBinding

    /**
     * Carries the cancel request's outcome from cancelViewModel back to the observer registered in
     * onCreateView.
     */
    private val resultLiveData = MutableLiveData<Result<ClassicResponseItem>>()
    private val cancelViewModel = CancelViewModel()
    private val disposables = CompositeDisposable()

    companion object {
        // The order is stored under the "order" key that onCreateView reads back. If the fragment
        // is created without it, the cast there fails.
        fun newInstance(order: OrderItem): OrderDetailFragment {
            val fragment = OrderDetailFragment()
            val bundle = Bundle().apply {
                putSerializable("order", order)
            }
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * The progress bar shown here is hidden again by the resultLiveData observer. Null order,
     * cargo or tracking codes are sent as empty strings.
     */
    private fun requestCancelOrder() {
        binding.progressBar.visibility = View.VISIBLE
        cancelViewModel.cancelOrder(order.orderCode.orEmpty(), order.cargoCode.orEmpty(), order.cargoTrackingCode.orEmpty(), resultLiveData)
    }

    /**
     * Safe to run more than once: it runs at creation and again for each matching update event.
     * Each run re-attaches the same adapter and resets visibility from the current order.
     */
    private fun bindOrderDetails() {
        binding.order = order

        binding.lblServicePrice.text = order.serviceName

        binding.recyclerviewProducts.isNestedScrollingEnabled = false
        binding.recyclerviewProducts.setHasFixedSize(true)
        binding.recyclerviewProducts.layoutManager = LinearLayoutManager(context)
        binding.recyclerviewProducts.adapter = adapter

        binding.progressBar.visibility = View.GONE

        // The service date and time are preferred. The timestamp branch runs only when the date is
        // null or blank, or when notContains("0000") does not return true.
        if (!order.cargoServiceDate.isNullOrBlank() && order.cargoServiceDate?.notContains("0000") == true) {
            // Parses the stored yyyy-MM-dd text, and re-formats it with the shared Toolkt.sdf
            // pattern for display.
            val sdfFrom = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val sdfTo = Toolkt.sdf
            sdfFrom.parse(order.cargoServiceDate.orEmpty())?.let {
                binding.tvDeliveryDate.text = sdfTo.format(it)
                binding.lblDeliveryDate.visibility = View.VISIBLE
                binding.tvDeliveryDate.visibility = View.VISIBLE
            }

            // Time is shown only inside the service-date branch. A time with no usable service
            // date is never displayed.
            if (!order.cargoServiceTime.isNullOrBlank()) {
                binding.tvDeliveryTime.text = order.cargoServiceTime
                binding.lblDeliveryTime.visibility = View.VISIBLE
                binding.tvDeliveryTime.visibility = View.VISIBLE
            }
        } else if ((order.deliveryDateTimeStamp ?: 0L) > 0L) {
            binding.lblDeliveryDate.visibility = View.VISIBLE
            binding.tvDeliveryDate.visibility = View.VISIBLE
            // timestamp is in seconds
            binding.tvDeliveryDate.text = Toolkt.sdfWithSecond.format((order.deliveryDateTimeStamp ?: 0L) * 1000L)
        }

        // The link label takes the locale value of the remote cargo_tracking variable. When that
        // value is missing or empty, it falls back to the bundled order_track_cargo string.
        val cargoUrlTranslation = SettingsStore.appVariables?.cargo_tracking
        val cargoUrl = cargoUrlTranslation?.let { it.getLocaleValue() }
        if (!cargoUrl.isNullOrEmpty()) {
            binding.trackCargo.text = cargoUrl
        } else {
            binding.trackCargo.text = resources.getString(R.string.order_track_cargo)
        }

    }

    /**
     * The subscription is added to disposables, which are cleared with the view, so each view has
     * one and no update writes to a destroyed view's binding.
     */
    private fun observeOrderUpdates(): Disposable {
        return RxBus.listen(OrderUpdatedEvent::class.java)
                .filter {
                    return@filter it.orderItem.orderId == order.orderId
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    Logger.d(tag, "Sipariş detay güncel veriler geldi ve güncellenecek.")
                    order = it.orderItem
                    bindOrderDetails()
                }
    }


    /**
     * Does nothing if the fragment has no context. In that case the button disabled by the click
     * stays disabled.
     */
    private fun showCancelDialog() {
        context?.let { context ->
            val dialog = ConfirmDialog(context)
            dialog.setPositiveText(getString(R.string.yes))
            dialog.setNegativeText(getString(R.string.no))
            dialog.setPositiveListener(object : ConfirmDialog.ButtonClickListener {
                override fun onButtonClick() {
                    dialog.dismiss()
                    // The button is left disabled here. The resultLiveData observer enables it
                    // once the request answers.
                    requestCancelOrder()
                }
            })
            dialog.setNegativeListener(object : ConfirmDialog.ButtonClickListener {
                override fun onButtonClick() {
                    // Undoes the disable done by the click handler, so the user can open the
                    // dialog again.
                    binding.cancelOrReturnOrder.isEnabled = true
                    dialog.dismiss()
                }
            })
            dialog.setTitleText(context.getString(R.string.order_cancellation))
            dialog.setMessage(context.getString(R.string.sure_cancel_order))
            // Not cancelable, so only the two buttons can close it, and each one settles the
            // button state.
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        Logger.d(tag, "Order detail fragment onCreateView")

        Analytics.trackScreen("siparis_detay")

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_detail, container, false)

        // Must come before the adapter, observer and bind calls below, since they all read the
        // lateinit order.
        order = arguments?.getSerializable("order") as OrderItem

        // A missing list, currency or rate falls back to an empty list, "TL" and 1.0.
        adapter = OrderProductsAdapter(order.orderDetails ?: ArrayList(), order.currency ?: "TL", order.exchangeRate ?: 1.0)

        // Subscribed before the first bind, so an update arriving right after creation rebinds the
        // view.
        disposables.add(observeOrderUpdates())
        bindOrderDetails()

        // Tied to viewLifecycleOwner, so results are only delivered while this view exists.
        resultLiveData.observe(viewLifecycleOwner, Observer {
            binding.cancelOrReturnOrder.apply {
                isEnabled = true
            }

            binding.progressBar.visibility = View.GONE

            when (it) {
                is Result.Success -> {
                    context?.let { context ->
                        val ok = it.data.message?.let { message -> message.getApiMessage() }.orEmpty()
                        Toasty.success(context, ok).show()
                        // Published only on success and only while a context exists, so other
                        // screens learn of the cancellation only in that case.
                        RxBus.publish(OrderCancelledEvent(order.orderId))
                    }
                }
                is Result.Error -> {
                    context?.let { context ->
                        Toasty.info(context, it.message).show()
                    }
                }
            }
        })


        // Prices are set once here, not in bindOrderDetails. Null amounts show as 0.0 in the
        // order's currency.
        setPriceText(binding.tvTotalPrice, order.orderTotalPrice ?: 0.0, order.currency.orEmpty(), false)
        setPriceText(binding.tvServicePrice, order.serviceChargeWithVat ?: 0.0, order.currency.orEmpty(), false)
        setPriceText(binding.tvCargoPrice, order.cargoChargeWithVat ?: 0.0, order.currency.orEmpty(), false)
        setPriceText(binding.tvDiscountTotal, order.discountTotal ?: 0.0, order.currency.orEmpty(), false)

        // kargo linki tıklama
        binding.trackCargo.setOnClickListener {
            context?.let {
                Toolkt.cargoTrackAction(
                        order.cargo.orEmpty(),
                        order.cargoTrackingCode.orEmpty(),
                        order.orderStatus.orEmpty(),
                        order.deliveryCity.orEmpty(),
                        order.invoiceCity.orEmpty(),
                        it
                )
            }

        }


        // view tag "1": order can be cancelled, "2": order can be returned
        binding.cancelOrReturnOrder.setOnClickListener {
            when {
                // Tags are compared as strings. Any other tag, including none, falls to the else
                // branch and only shows a message.
                it.tag == "1" -> {
                    it.isEnabled = false
                    showCancelDialog()
                }
                it.tag == "2" -> {
                    if (SettingsStore.refundFormUrl.isNotEmpty()) {
                        // Replaces the literal ${order_id} placeholder; for example,
                        // "form?id=${order_id}" with id 42 becomes "form?id=42". A null id gives
                        // an empty value.
                        val refundUrl = SettingsStore.refundFormUrl.replace("\${order_id}", order.orderId.orEmpty())

                        activity?.supportFragmentManager?.addFragment(WebViewFragment.newInstance(refundUrl), "WebViewFragment")

                    } else {
                        //iade işlemini başlat
                        activity?.supportFragmentManager?.addFragment(OrderReturnFragment.newInstance(order), "OrderReturnFragment")
                    }
                }
                else -> {
                    context?.let { context ->
                        Toasty.info(context, "İptal etme süreci sona ermiştir.").show()
                    }
                }
            }
        }


        // The clicked row is cast to OrderDetailItem. If newIntent returns null, no activity
        // starts and no transition runs.
        adapter.setOnItemClickListener { quickAdapter, _, pos ->
            val item: OrderDetailItem = quickAdapter.getItem(pos) as OrderDetailItem

            ProductDetailActivity.newIntent(requireContext(), item.productId.orEmpty(), UserSession.token)?.run {
                startActivity(this)
                activity?.overridePendingTransition(R.anim.slide_in_right_medium, R.anim.nothing)
            }
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // dispose permanently closes the container, so nothing can be added after the fragment
        // itself is destroyed.
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear drops this view's subscriptions but keeps the container usable. A recreated view
        // can then add its own subscription in onCreateView.
        disposables.clear()
    }
}
