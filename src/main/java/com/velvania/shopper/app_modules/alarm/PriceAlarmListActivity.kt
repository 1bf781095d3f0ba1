/*
 * Loads the price alarms once in onCreate through fetchServiceWithErrorHandling and shows them in
 * a RecyclerView. The adapter is backed directly by the alarms list, so the fetched items are
 * appended to that list. The empty view is attached only after the fetch answers, whatever the
 * result.
 */
package com.velvania.shopper.app_modules.alarm

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.aniyuzuk.R
import com.velvania.shopper.ApiConfig
import com.velvania.shopper.binding.ActivityPriceAlarmListBinding
import com.velvania.shopper.binding.EmptyPriceAlarmListBinding
import com.velvania.shopper.model.PriceAlarmItem
import com.velvania.shopper.model.Result
import com.velvania.shopper.network.service.ApiClient
import com.velvania.shopper.util.fetchServiceWithErrorHandling
import com.velvania.shopper.util.preparePriceText

/**
 * Price alarm list screen, opened from my account: the signed-in customer's price alarms from the
 * backend, each alarm's product, the price asked for and the price now; no alarms shows
 * empty_price_alarm_list.
 */
class PriceAlarmListActivity : AppCompatActivity() {

    /**
     * This is the adapter's own data list, so it is only filled and never replaced.
     */
    private val alarms = ArrayList<PriceAlarmItem>()

    private val adapter = object : BaseQuickAdapter<PriceAlarmItem, BaseViewHolder>(R.layout.item_price_alarm_list, alarms) {
        override fun convert(helper: BaseViewHolder, item: PriceAlarmItem) {
            // Both prices are formatted in the product's target currency, and a missing product
            // gives an empty currency code.
            val currency = item.product?.target_currency.orEmpty()
            helper.getView<TextView>(R.id.title).text = item.product?.title
            helper.getView<TextView>(R.id.asked_price).text = getString(R.string.price_alarm_asked, preparePriceText(item.price, currency, false, mContext))
            // A missing product or sell price is shown as a formatted 0.0 rather than left blank.
            helper.getView<TextView>(R.id.price).text = getString(R.string.price_alarm_now, preparePriceText(item.product?.price_sell ?: 0.0, currency, false, mContext))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityPriceAlarmListBinding>(this, R.layout.activity_price_alarm_list)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Only a Success with a non-null nested list adds rows. An error or empty result leaves
        // the list empty, so the empty view shows.
        fetchServiceWithErrorHandling(ApiClient.getService().getPriceAlarms(ApiConfig.HeaderMapFactory.createHeaderMap())) {
            (it as? Result.Success)?.data?.data?.let { list -> alarms.addAll(list) }
            adapter.setEmptyView(DataBindingUtil.inflate<EmptyPriceAlarmListBinding>(layoutInflater, R.layout.empty_price_alarm_list, binding.recyclerView, false).root)
        }
    }
}
