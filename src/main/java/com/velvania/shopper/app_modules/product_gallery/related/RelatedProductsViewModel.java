/*
 * Owns the related product list LiveData and loads it through its repository, passing along the
 * loading and error view holders it inherits.
 */
package com.velvania.shopper.app_modules.product_gallery.related;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velvania.shopper.ui.base.BaseViewModel;
import com.velvania.shopper.model.ProductItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RelatedProductsViewModel extends BaseViewModel {
    private final RelatedProductsRepository repository = new RelatedProductsRepository();
    private final MutableLiveData<List<ProductItem>> relatedProductsData = new MutableLiveData<>();

    public final LiveData<List<ProductItem>> getRelatedProducts() {
        return this.relatedProductsData;
    }

    /**
     * Throws on null ids. The list and flags arrive later through the three holders, not as a
     * return value.
     */
    public final void loadRelatedProducts(String productIds) {
        Intrinsics.checkNotNullParameter(productIds, "productIds");
        this.repository.fetchRelatedProducts(productIds, this.relatedProductsData, getLoading(), getShowErrorView());
    }
}
