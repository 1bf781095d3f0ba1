/*
 * LocalProductViewModel supplies the products seen on this device. Their first 12 ids are joined
 * with commas and handed to RelatedProductsViewModel, and its reply is shown. show refills the
 * list shared with the adapter, ordering the reply by each id's place in ids. ids is kept as a
 * field so that show can sort a later reply against the request that caused it. Each new emission
 * of seen products starts a new request.
 */
package com.velvania.shopper.ui.lastviewed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.velvania.aniyuzuk.R
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.app_modules.product_gallery.GalleryLayoutState
import com.velvania.shopper.app_modules.product_gallery.LocalProductViewModel
import com.velvania.shopper.app_modules.product_gallery.ProductGalleryAdapter
import com.velvania.shopper.app_modules.product_gallery.related.RelatedProductsViewModel
import com.velvania.shopper.binding.EmptyLastViewedProductsBinding
import com.velvania.shopper.binding.FragmentLastViewedProductsBinding
import com.velvania.shopper.model.ProductItem

/**
 * Last viewed products screen, opened from my account: the products opened on this device,
 * newest first, in the gallery's cells; a tap opens the detail. None shows
 * empty_last_viewed_products.
 */
class LastViewedProductsFragment : Fragment() {

    private lateinit var binding: FragmentLastViewedProductsBinding
    private val layoutState = GalleryLayoutState()
    private val products = ArrayList<ProductItem>()
    /**
     * The adapter holds this same list, so show changes its contents rather than replacing it.
     */
    private val adapter = ProductGalleryAdapter(products, layoutState)
    private var ids = emptyList<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_last_viewed_products, container, false)
        binding.recyclerView.layoutManager = GridLayoutManager(context, layoutState.spanCount)
        binding.recyclerView.adapter = adapter
        // position indexes products, which show keeps in display order. A product without an id
        // opens with an empty id.
        adapter.setOnItemClickListener { _, _, position ->
            ProductDetailActivity.newIntent(requireContext(), products[position].id ?: "", "LastViewedProductsFragment")?.let { startActivity(it) }
        }
        val loader = ViewModelProvider(this)[RelatedProductsViewModel::class.java]
        loader.relatedProducts.observe(viewLifecycleOwner) { show(it) }
        ViewModelProvider(this)[LocalProductViewModel::class.java].allItems.observe(viewLifecycleOwner) { seen ->
            // The loader asks for one page of 12 products: the newest 12.
            ids = seen.take(12).map { it.id }
            // With no ids, no request is made and the empty list is shown at once.
            if (ids.isEmpty()) show(emptyList()) else loader.loadRelatedProducts(ids.joinToString(","))
        }
        return binding.root
    }

    private fun show(found: List<ProductItem>) {
        products.clear()
        // Example: with ids [b, a] and reply [a, b], the list becomes [b, a]. A product missing
        // from ids gets index -1 and sorts first.
        products.addAll(found.sortedBy { ids.indexOf(it.id) })
        adapter.setEmptyView(DataBindingUtil.inflate<EmptyLastViewedProductsBinding>(layoutInflater, R.layout.empty_last_viewed_products, binding.recyclerView, false).root)
    }
}
