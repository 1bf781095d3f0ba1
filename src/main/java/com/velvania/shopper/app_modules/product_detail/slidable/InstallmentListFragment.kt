/*
 * Builds a single text block from a ProductItem kept in the arguments. The first line is the
 * single payment at price_sell. Each further line is one installment with its count, monthly price
 * and total, all formatted in the product's target currency.
 */
package com.velvania.shopper.app_modules.product_detail.slidable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.velvania.aniyuzuk.R
import com.velvania.shopper.base.fragment.BasePageFragment
import com.velvania.shopper.binding.FragmentProductInstallmentListBinding
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.util.preparePriceText

/** The product's payment options: a single payment of its price, then the installments the shop sends with it. */
class InstallmentListFragment : BasePageFragment() {

    companion object {
        fun newInstance(productItem: ProductItem) = InstallmentListFragment().apply {
            arguments = Bundle().also { it.putSerializable("product", productItem) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val product = requireArguments().getSerializable("product") as ProductItem
        // Every amount goes through this one formatter; a null currency is passed on as an empty
        // string.
        val price = { value: Double -> preparePriceText(value, product.target_currency ?: "", true, requireContext()) }
        val binding = DataBindingUtil.inflate<FragmentProductInstallmentListBinding>(inflater, R.layout.fragment_product_installment_list, container, false)
        // With price_sell 100 and one three-part installment, the text has two lines: the single
        // payment, then the row with count 3, its monthly price and its total. With no
        // installments, only the first line remains.
        binding.textView.text = (listOf(getString(R.string.single_payment, price(product.price_sell))) +
            product.installments.orEmpty().map { getString(R.string.installment_row, it.count, price(it.monthly_price), price(it.total_price)) }).joinToString("\n")
        return binding.root
    }
}
