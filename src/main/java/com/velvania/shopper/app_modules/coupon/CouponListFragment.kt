/*
 * Fills the voucher list once, when the view is made, from a single backend call sent with the
 * standard header map. If the reply carries an inner data list, it is appended to the list the
 * adapter shows. Each row formats the voucher amount and its minimum total with the voucher's own
 * currency.
 */
package com.velvania.shopper.app_modules.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.aniyuzuk.R
import com.velvania.shopper.ApiConfig
import com.velvania.shopper.binding.EmptyCouponListBinding
import com.velvania.shopper.binding.FragmentCouponListBinding
import com.velvania.shopper.model.CouponItem
import com.velvania.shopper.model.Result
import com.velvania.shopper.network.service.ApiClient
import com.velvania.shopper.util.fetchServiceWithErrorHandling
import com.velvania.shopper.util.preparePriceText

/**
 * Gift voucher list screen, opened from my account: the signed-in customer's gift vouchers from
 * the backend, each one's code, amount and the smallest basket total it needs; none shows
 * empty_coupon_list.
 */
class CouponListFragment : Fragment() {
    companion object {
        fun newInstance(): CouponListFragment {
            return CouponListFragment()
        }
    }

    private val coupons = ArrayList<CouponItem>()

    /**
     * The adapter is backed by coupons itself, so appending to that list changes what the adapter
     * holds.
     */
    private val adapter = object : BaseQuickAdapter<CouponItem, BaseViewHolder>(R.layout.item_coupon_list, coupons) {
        override fun convert(helper: BaseViewHolder, item: CouponItem) {
            helper.getView<TextView>(R.id.code).text = item.code
            helper.getView<TextView>(R.id.amount).text = preparePriceText(item.amount, item.currency.orEmpty(), false, mContext)
            // The minimum total is first formatted as a price and then placed into the
            // gift_voucher_min_total text.
            helper.getView<TextView>(R.id.min_total).text = mContext.getString(R.string.gift_voucher_min_total, preparePriceText(item.min_total, item.currency.orEmpty(), false, mContext))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentCouponListBinding>(inflater, R.layout.fragment_coupon_list, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // A reply that is not Result.Success, or that carries no list, adds nothing, so the screen
        // then shows only the empty layout.
        fetchServiceWithErrorHandling(ApiClient.getService().getCoupons(ApiConfig.HeaderMapFactory.createHeaderMap())) {
            (it as? Result.Success)?.data?.data?.let { list -> coupons.addAll(list) }
            // The empty layout is attached only inside the reply callback, so it does not appear
            // while the call is still running.
            adapter.setEmptyView(DataBindingUtil.inflate<EmptyCouponListBinding>(inflater, R.layout.empty_coupon_list, binding.recyclerView, false).root)
        }
        return binding.root
    }
}
