/*
 * Keeps the addresses in one list that the adapter shows directly, so load refreshes the screen by
 * clearing and refilling that list and then notifying the adapter. Both actions add
 * AddressDetailFragment on the same fragment manager, and a SAVED result from it triggers another
 * load.
 */
package com.velvania.shopper.app_modules.address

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
import com.velvania.shopper.binding.FragmentAddressListBinding
import com.velvania.shopper.model.AddressItem
import com.velvania.shopper.model.Result
import com.velvania.shopper.network.service.ApiClient
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.fetchServiceWithErrorHandling

/**
 * Address list screen, opened from my account: the signed-in customer's addresses from the
 * backend, each one's title and address text. The button adds one and a tap changes it, both in
 * AddressDetailFragment; after it saves, the list is asked for again.
 */
class NewAddressListFragment : Fragment() {

    private val addresses = ArrayList<AddressItem>()

    /**
     * The adapter is handed the addresses list itself, so changes to it show after
     * notifyDataSetChanged; each row reads the "title" and "address" values, blank when absent.
     */
    private val adapter = object : BaseQuickAdapter<AddressItem, BaseViewHolder>(R.layout.item_address_list, addresses) {
        override fun convert(helper: BaseViewHolder, item: AddressItem) {
            helper.getView<TextView>(R.id.title).text = item.values?.get("title")
            helper.getView<TextView>(R.id.address).text = item.values?.get("address")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentAddressListBinding>(inflater, R.layout.fragment_address_list, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // position indexes the same list the adapter shows, so it picks the tapped address.
        adapter.setOnItemClickListener { _, _, position -> open(addresses[position]) }
        binding.addAddressButton.setOnClickListener { open(null) }
        // Registered before the first load so a save from the form refreshes the list; tied to
        // viewLifecycleOwner so it stops with the view.
        parentFragmentManager.setFragmentResultListener(AddressDetailFragment.SAVED, viewLifecycleOwner) { _, _ -> load() }
        load()
        return binding.root
    }

    private fun open(address: AddressItem?) {
        parentFragmentManager.addFragment(AddressDetailFragment.newInstance(address), "AddressDetailFragment")
    }

    private fun load() {
        fetchServiceWithErrorHandling(ApiClient.getService().getAddresses(ApiConfig.HeaderMapFactory.createHeaderMap())) {
            // The list is cleared before the reply is read, so a failed or empty reply leaves it
            // empty rather than stale.
            addresses.clear()
            (it as? Result.Success)?.data?.data?.let { list -> addresses.addAll(list) }
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        fun newInstance(): NewAddressListFragment {
            return NewAddressListFragment()
        }
    }
}
