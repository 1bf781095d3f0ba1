package com.velvania.shopper.app_modules.product_detail.slidable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velvania.aniyuzuk.R
import com.velvania.shopper.base.fragment.BasePageFragment
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.util.preparePriceText

/** The product's payment options: a single payment of its price. */
class InstallmentListFragment : BasePageFragment() {

    companion object {
        fun newInstance(productItem: ProductItem) = InstallmentListFragment().apply {
            arguments = Bundle().also { it.putSerializable("product", productItem) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val product = requireArguments().getSerializable("product") as ProductItem
        return textPage(getString(R.string.single_payment, preparePriceText(product.price_sell, product.target_currency ?: "", true, requireContext())))
    }
}
