/*
 * Shows a product's comments in a vertical list. newInstance stores the whole ProductItem in the
 * arguments under "product". onCreateView reads it back, binds each comment row through an inline
 * adapter and shows the empty text only when the list is empty.
 */
package com.velvania.shopper.app_modules.product_comment.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.aniyuzuk.R
import com.velvania.shopper.base.fragment.BasePageFragment
import com.velvania.shopper.binding.FragmentCommentListBinding
import com.velvania.shopper.binding.ItemProductDetailCommentBinding
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.model.data.ProductCommentItem

/** The comments the shop sends with the product: who, when, the rating if given and the text; none tells there are none yet. */
class CommentListFragment : BasePageFragment() {

    companion object {
        fun newInstance(productItem: ProductItem) = CommentListFragment().apply {
            arguments = Bundle().also { it.putSerializable("product", productItem) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A null comments field becomes an empty list, so the adapter and the empty-text check
        // below both work on a list and never on null.
        val comments = (requireArguments().getSerializable("product") as ProductItem).comments.orEmpty()
        val binding = DataBindingUtil.inflate<FragmentCommentListBinding>(inflater, R.layout.fragment_comment_list, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = object : BaseQuickAdapter<ProductCommentItem, BaseViewHolder>(R.layout.item_product_detail_comment, comments) {
            override fun convert(helper: BaseViewHolder, item: ProductCommentItem) {
                // bind returns the data binding of the row's already inflated view; the !! throws
                // if that view carries no binding.
                val row = DataBindingUtil.bind<ItemProductDetailCommentBinding>(helper.itemView)!!
                row.name.text = item.name
                row.date.text = item.date
                // Rating and visibility are both set on every bind, so a recycled row never keeps
                // the stars of the comment it showed before. A missing rating shows 0 and hides
                // the bar.
                row.ratingBar.rating = item.rating ?: 0f
                row.ratingBar.visibility = if (item.rating == null) View.GONE else View.VISIBLE
                row.comment.text = item.comment
            }
        }
        binding.emptyText.visibility = if (comments.isEmpty()) View.VISIBLE else View.GONE
        return binding.root
    }
}
