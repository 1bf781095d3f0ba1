/*
 * Shows a row of related product banners that the user can tap. onCreateViewHolder sets each
 * card's width from the screen width and visibleCount. The holder's init fixes the banner's shape
 * from the first product's image_ratio. onBindViewHolder loads the image, decides whether the
 * product is unavailable and shows an overlay message through showError. Only taps on available
 * items reach productClick.
 */
package com.velvania.shopper.app_modules.product_gallery.related

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.velvania.aniyuzuk.R
import com.velvania.shopper.ApiConfig
import com.velvania.shopper.SettingsStore
import com.velvania.shopper.binding.ItemRelatedProductsBannerBinding
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.util.Toolkt
import com.velvania.shopper.util.getCatalogImageUrl
import com.velvania.shopper.util.loadUrl
import com.velvania.shopper.util.extensions.gone
import com.velvania.shopper.util.extensions.show

class RelatedProductsAdapter(
  private val relatedProducts: List<ProductItem>,
  private val visibleCount: Int,
  private val productClick: (Int) -> Unit
) : RecyclerView.Adapter<RelatedProductsAdapter.ProductViewHolder>() {

  inner class ProductViewHolder(val binding: ItemRelatedProductsBannerBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
      // Every holder reads the first product's ratio, so all cards share one shape; an empty list
      // falls back to 1.
      var itemImageRatio = relatedProducts.firstOrNull()?.image_ratio ?: 1f
      val minRatio = SettingsStore.minImageRatio!!
      if (itemImageRatio < minRatio) {
        itemImageRatio = minRatio
      }
      val itemContainerParams = binding.imgBanner.layoutParams as ConstraintLayout.LayoutParams
      // The "H," prefix makes height follow width, so height comes out as width times the ratio:
      // 1.5 gives "H,0.6666667", and a 300px wide banner is 450px tall.
      itemContainerParams.dimensionRatio = "H," + 1f / itemImageRatio
    }
  }

  override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
    val productItem = relatedProducts[position]
    holder.binding.imgBanner.loadUrl(productItem.getCatalogImageUrl())

    var errorText: String? = null
    var unavailable = false
    // The stock check comes first; an out-of-stock item shows the configured message, or the
    // built-in string when that message is null or empty.
    if (!productItem.in_stock || productItem.stock < 1) {
      errorText = if (ApiConfig.getOutOfStockMessage().isNullOrEmpty()) {
        holder.binding.tvErrorView.context?.getString(R.string.out_stock)
      } else {
        ApiConfig.getOutOfStockMessage()
      }
      showError(holder.binding, errorText)
      unavailable = true
    } else {
      // Only the exact string "1" counts as active; any other value marks the item unavailable.
      if (productItem.is_active == "1") {
        showError(holder.binding, errorText)
      } else {
        errorText =
          holder.itemView.context.resources.getString(R.string.explanation_product_not_available_now)
        showError(holder.binding, errorText)
        unavailable = true
      }
    }

    // The listener captures this bind's position and availability; each rebind replaces it.
    holder.itemView.setOnClickListener {
      if (!unavailable) {
        productClick(position)
      }
    }
  }

  /**
   * A null error hides the overlay and clears its text, so a recycled holder never keeps an
   * earlier item's message.
   */
  private fun showError(m: ItemRelatedProductsBannerBinding, error: String?) {
    if (error != null) {
      m.tvErrorView.text = error
      m.frmErrorView.show()
    } else {
      m.frmErrorView.gone()
      m.tvErrorView.text = ""
    }
  }

  override fun getItemCount(): Int = relatedProducts.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
    // The binding is inflated without attaching to parent; the RecyclerView attaches it later.
    val m = ItemRelatedProductsBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    // Item width leaves room for part of the next item to show
    m.cvRoot.layoutParams = RecyclerView.LayoutParams(
      (Toolkt.getScreenWidth() / (visibleCount + visibleCount / 6.0)).toInt(),
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    return ProductViewHolder(m)
  }
}
