/*
 * Shows products in cells whose width is derived from the screen width. onCreateViewHolder sizes
 * each cell and sets its margins. onBindViewHolder fills the title, the price with VAT added and
 * the image, then sets a click that first reports the position and then opens the product's
 * detail.
 */
package com.velvania.shopper.app_modules.showcase

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velvania.aniyuzuk.R
import com.velvania.shopper.analytics.source.TrackingSource
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.model.IndexItem
import com.velvania.shopper.util.addVat
import com.velvania.shopper.util.preparePriceText

/**
 * A row of products, visibleCount of them across the screen with marginDp around each. A tap opens
 * the product's detail and tells onItemClick its position.
 */
class ProductShowcaseAdapter(
    private val products: ArrayList<IndexItem.OptionsBean>,
    private val visibleCount: Int,
    private val context: Context,
    private val marginDp: Int,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<ProductShowcaseAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.showcase_product_image)!!
        val title: TextView = view.findViewById(R.id.showcase_product_title)!!
        val price: TextView = view.findViewById(R.id.showcase_product_price)!!
    }

    override fun getItemCount() = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_showcase_product, parent, false)
        // For example: a 1080 px screen, 3 visible and 8 dp at density 2.625 give a 21 px margin.
        // The width is then 360 − 42 = 318 px, so each cell with its margins takes a third of the
        // screen.
        val margin = (marginDp * context.resources.displayMetrics.density).toInt()
        view.layoutParams = RecyclerView.LayoutParams(
            context.resources.displayMetrics.widthPixels / visibleCount - 2 * margin,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { setMargins(margin, margin, margin, margin) }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = products[position]
        holder.title.text = product.title
        // The price shown is price_sell with vat added by addVat, in the product's currency, or an
        // empty currency when it is null.
        holder.price.text = preparePriceText(addVat(product.price_sell, product.vat), product.currency ?: "", true, context)
        Glide.with(context).load(product.image).into(holder.image)
        holder.itemView.setOnClickListener {
            // The position is read at click time, so it is current even if items moved after
            // binding. The detail opens regardless; an empty id makes newIntent return null, and
            // then nothing starts.
            onItemClick(holder.bindingAdapterPosition)
            ProductDetailActivity.newIntent(context, product.id.orEmpty(), TrackingSource.similarProducts)
                ?.let { context.startActivity(it) }
        }
    }
}
