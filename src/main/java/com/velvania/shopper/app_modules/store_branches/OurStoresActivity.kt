/*
 * Lists the shop's branches in a vertical RecyclerView. onCreate attaches an adapter built on the
 * stores list, then requests branches from the backend. When the result is a success carrying
 * data, the items are appended and the adapter redraws. Each row shows a branch's name, address
 * and phone.
 */
package com.velvania.shopper.app_modules.store_branches

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.aniyuzuk.R
import com.velvania.shopper.ApiConfig
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.StoreBranchItem
import com.velvania.shopper.network.service.ApiClient
import com.velvania.shopper.util.fetchServiceWithErrorHandling

/**
 * The stores screen, opened from my account: the shop's stores from the backend, each one's name,
 * address and phone.
 */
class OurStoresActivity : AppCompatActivity(R.layout.activity_our_stores) {

    /**
     * Passed to the adapter as its data; the fetch callback appends to this same list and then
     * notifies the adapter.
     */
    private val stores = ArrayList<StoreBranchItem>()

    private val adapter = object : BaseQuickAdapter<StoreBranchItem, BaseViewHolder>(R.layout.item_our_stores, stores) {
        override fun convert(helper: BaseViewHolder, item: StoreBranchItem) {
            helper.getView<TextView>(R.id.title).text = item.name
            helper.getView<TextView>(R.id.address).text = item.address
            helper.getView<TextView>(R.id.phone).text = item.phone
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = findViewById<RecyclerView>(R.id.recycler_view)!!
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // Any result other than a Result.Success with non-null nested data adds nothing, but the
        // refresh below still runs and the list stays as it was.
        fetchServiceWithErrorHandling(ApiClient.getService().getStores(ApiConfig.HeaderMapFactory.createHeaderMap())) {
            (it as? Result.Success)?.data?.data?.let { data -> stores.addAll(data) }
            adapter.notifyDataSetChanged()
        }
    }
}
