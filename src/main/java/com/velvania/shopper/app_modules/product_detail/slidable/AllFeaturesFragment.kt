/*
 * Turns a filter list into one text page. newInstance stores the list in the arguments, and
 * onCreateView casts it back and hands the joined "title: value" lines to textPage.
 */
package com.velvania.shopper.app_modules.product_detail.slidable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velvania.shopper.base.fragment.BasePageFragment
import com.velvania.shopper.model.data.ProductDetailFilterItem

/** The product's features, one "title: value" line each. */
class AllFeaturesFragment : BasePageFragment() {

    companion object {
        fun newInstance(filterList: List<ProductDetailFilterItem>) = AllFeaturesFragment().apply {
            // The list is copied into an ArrayList because putSerializable needs a Serializable
            // value, which the List interface is not. The unchecked cast in onCreateView relies on
            // this.
            arguments = Bundle().also { it.putSerializable("filter_list", ArrayList(filterList)) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val filterList = requireArguments().getSerializable("filter_list") as List<ProductDetailFilterItem>
        return textPage(filterList.joinToString("\n") { "${it.title}: ${it.value}" })
    }
}
