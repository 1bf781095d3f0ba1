package com.velvania.shopper.app_modules.product_gallery

import androidx.recyclerview.widget.RecyclerView
import com.velvania.shopper.model.data.ProductDetailShowcaseModel
import com.velvania.shopper.util.Logger

internal class ShowcaseListCallback(private val view: RecyclerView, private val factory: ProductGalleryFactory) : (ArrayList<ProductDetailShowcaseModel?>) -> Unit {

    override fun invoke(list: ArrayList<ProductDetailShowcaseModel?>) = onShowcaseLoaded(list)

    /**
     * Segmentify ürün listesi doluysa RecyclerView başlık olarak eklenir, boşsa log yazılır.
     */
    fun onShowcaseLoaded(list: ArrayList<ProductDetailShowcaseModel?>) {
        // Does nothing at all while the showcase is inactive, not even adding the items.
        if (!factory.isShowcaseActive()) return

        // Gelen ürünler showcase listesine eklenir
        factory.showcaseList()?.addAll(list)

        val showCaseCollection = factory.showcaseList()

        // The check is made after the add, so items already in the list still show the header even
        // when the new list is empty.
        if (!showCaseCollection.isNullOrEmpty()) {
            // The header is added on the first non-empty load only; later loads just refresh it.
            if (view.parent == null) factory.showcaseAdapter().addHeaderView(view)

            factory.recyclerAdapter()?.notifyDataSetChanged()
            factory.showcaseAdapter().notifyDataSetChanged()
        } else Logger.d(factory.getLogTag(), "segmentify Ürün listesi boş. Gizlenecek.")
    }
}
