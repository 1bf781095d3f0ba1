/*
 * Fetches the stock alarms once in onCreate through fetchServiceWithErrorHandling and lists each
 * product's title and variant name. The adapter holds the alarms list itself, so the fetched
 * products are appended to it. The empty layout is set only after the call returns, so it is not
 * in place before the answer arrives.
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
import com.velvania.shopper.binding.ActivityStockAlarmListBinding
import com.velvania.shopper.binding.EmptyStockAlarmListBinding
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.model.Result
import com.velvania.shopper.network.service.ApiClient
import com.velvania.shopper.util.fetchServiceWithErrorHandling

/**
 * The signed-in customer's stock alarms from the backend: each alarm's product and variant; no
 * alarms shows empty_stock_alarm_list.
 */
class StockAlarmListActivity : AppCompatActivity() {

    /**
     * This is the adapter's own data list, so it is only appended to.
     */
    private val alarms = ArrayList<ProductItem>()

    private val adapter = object : BaseQuickAdapter<ProductItem, BaseViewHolder>(R.layout.item_stock_alarm_list, alarms) {
        override fun convert(helper: BaseViewHolder, item: ProductItem) {
            helper.getView<TextView>(R.id.title).text = item.title
            helper.getView<TextView>(R.id.variant_name).text = item.variant_name
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityStockAlarmListBinding>(this, R.layout.activity_stock_alarm_list)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Only a Success with a non-null nested list adds rows. An error leaves the list empty,
        // and the empty view follows.
        fetchServiceWithErrorHandling(ApiClient.getService().getStockAlarms(ApiConfig.HeaderMapFactory.createHeaderMap())) {
            (it as? Result.Success)?.data?.data?.let { list -> alarms.addAll(list) }
            // The layout is inflated with the RecyclerView as parent for its layout params but is
            // not attached, because the adapter places it.
            adapter.setEmptyView(DataBindingUtil.inflate<EmptyStockAlarmListBinding>(layoutInflater, R.layout.empty_stock_alarm_list, binding.recyclerView, false).root)
        }
    }
}
