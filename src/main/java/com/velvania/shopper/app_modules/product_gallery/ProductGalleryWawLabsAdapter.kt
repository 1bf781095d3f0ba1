/*
 * Binds search result products into a grid item: cover image, title, sale price and, when it
 * differs, a struck-through original price. Each bind first sets the image height ratio from
 * sizeHelper.scale. Then applyFontScale picks text sizes from sizeHelper.spanCount, and convert
 * writes them into the title and price views. Both prices are formatted through the tl_currency
 * string resource.
 */
package com.velvania.shopper.app_modules.product_gallery

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.aniyuzuk.R
import com.velvania.shopper.custom_views.AppTypefaces
import com.velvania.shopper.model.response.SearchWordResponseItem
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.loadUrl

class ProductGalleryWawLabsAdapter(searchWordResponseItemModel: ArrayList<SearchWordResponseItem.SearchProductModel>) :
    BaseQuickAdapter<SearchWordResponseItem.SearchProductModel, BaseViewHolder>(
        R.layout.item_product_gallery_waw_labs_vertical,
        searchWordResponseItemModel
    ) {

    private val logTag: String = ProductGalleryWawLabsAdapter::class.java.simpleName

    @Suppress("ktlint:standard:no-unused-variable", "UNUSED_VARIABLE")
    override fun convert(
        holder: BaseViewHolder?,
        item: SearchWordResponseItem.SearchProductModel?
    ) {
        val item_product_cover: ImageView? = holder?.getView(R.id.iv_item)
        val item_product_name: TextView? = holder?.getView(R.id.title)
        val item_price_old: TextView? = holder?.getView(R.id.tv_price_not_discounted)
        val item_price_new: TextView? = holder?.getView(R.id.tv_price_sell)

        // Ayarlanan en-boy oranı ile ürün resim yüksekliği hesaplanır
        val layoutParams = item_product_cover?.layoutParams as ConstraintLayout.LayoutParams
        // With the "H," prefix the height is solved from the width, and the ratio given is the
        // reciprocal of scale, so the height comes out as width times scale.
        layoutParams.dimensionRatio = "H," + "${1 / sizeHelper.scale}"

        // Ayarlanan font scale oranı view boyutlarına uygulanır
        applyFontScale()

        // Ayarlanan font size ile ürün ismi view modeli ayarlanır
        item_product_name?.textSize = sizeHelper.rotation
        item_product_name?.typeface = AppTypefaces.regularTypeface

        // Ayarlanan font size ile ürün eski fiyatı view modeli ayarlanır
        val oldPriceTextSize = sizeHelper.pivotY
        // Kotlin's textSize setter calls setTextSize(float), so these sizes are in sp.
        item_price_old?.textSize = sizeHelper.pivotY
        item_price_old?.typeface = AppTypefaces.regularTypeface

        // Ayarlanan font size ile ürün yeni fiyatı view modeli ayarlanır
        item_price_new?.setTextColor(ColorsAndBackgrounds.appMainColor)
        item_price_new?.textSize = sizeHelper.pivotX
        item_price_new?.typeface = AppTypefaces.boldTypeface
        // Keeps the price text reading left to right even under a right-to-left layout direction.
        item_price_new?.textDirection = View.TEXT_DIRECTION_LTR

        // The two prices are compared as given; if item is null, both sides are null and the old
        // price is hidden.
        val isDiscounted = item?.price_not_discounted != item?.price_sell
        if (isDiscounted) {
            // Ürüne indirimli eski fiyat çizgisi eklenir
            Logger.d(
                logTag,
                "Önceki fiyat: ${item?.price_not_discounted} > Şimdiki fiyat: ${item?.price_sell} olduğundan üstü çizilir."
            )
            // The strike flag is OR'd onto the existing paint flags, so the other flags stay set.
            if (item_price_old != null) item_price_old.paintFlags = item_price_old.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            item_price_old?.visibility = View.VISIBLE
        } else {
            item_price_old?.visibility = View.GONE
        }

        // Ürünün Resimleri yükleniyor
        item_product_cover.loadUrl(item?.image ?: "")

        // Ürünün ismi gösteriliyor
        item_product_name?.text = item?.title

        // Ürünün indirimsiz fiyatı gösterilir
        item_price_old?.text = holder!!.itemView.context.resources.getString(
            R.string.tl_currency,
            item?.price_not_discounted
        )

        // Ürünün satış fiyatı gösterilir
        item_price_new?.text = holder!!.itemView.context.resources.getString(
            R.string.tl_currency,
            item?.price_sell
        )
    }

    /**
     * Created once per adapter, so the sizes written by applyFontScale carry over between binds.
     * This adapter never sets spanCount or scale itself.
     */
    private var sizeHelper = GalleryLayoutState()

    /**
     * Maps spanCount to sp sizes as title, old price, sale price: 1 gives 14, 12, 14; 2 gives 13,
     * 10, 13; 3 gives 12, 8, 10. Any other count leaves the previous values, which are
     * GalleryLayoutState's defaults on the first bind.
     */
    private fun applyFontScale() {
        when (sizeHelper.spanCount) {
            1 -> {
                sizeHelper.pivotX = 14F
                sizeHelper.pivotY = 12F
                sizeHelper.rotation = 14F
            }
            2 -> {
                sizeHelper.pivotX = 13F
                sizeHelper.pivotY = 10F
                sizeHelper.rotation = 13F
            }
            3 -> {
                sizeHelper.pivotX = 10F
                sizeHelper.pivotY = 8F
                sizeHelper.rotation = 12F
            }
        }
    }
}
