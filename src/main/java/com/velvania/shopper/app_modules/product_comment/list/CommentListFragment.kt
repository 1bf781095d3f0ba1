package com.velvania.shopper.app_modules.product_comment.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velvania.aniyuzuk.R
import com.velvania.shopper.base.fragment.BasePageFragment
import com.velvania.shopper.model.ProductItem

/** The product's comments; the shop sends none with a product, so the page tells there are none yet. */
class CommentListFragment : BasePageFragment() {

    companion object {
        fun newInstance(productItem: ProductItem) = CommentListFragment().apply {
            arguments = Bundle().also { it.putSerializable("product", productItem) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        textPage(getString(R.string.no_comments_yet))
}
