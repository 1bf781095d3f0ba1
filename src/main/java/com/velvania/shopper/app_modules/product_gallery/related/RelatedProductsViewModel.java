package com.velvania.shopper.app_modules.product_gallery.related;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.p;

import com.velvania.shopper.base.sheet.BaseViewModel;
import com.velvania.shopper.model.ProductItem;

import i.z.d.Intrinsics;

import java.util.List;

/**
 * Delegates loading to the repository, which fills relatedProductsData and the base loading and
 * error flags.
 */
public final class RelatedProductsViewModel extends BaseViewModel {
    private final RelatedProductsRepository repository = new RelatedProductsRepository();
    private final p<List<ProductItem>> relatedProductsData = new p<>();

    public final LiveData<List<ProductItem>> getRelatedProducts() {
        return this.relatedProductsData;
    }

    /**
     * Each call starts a new request; results arrive asynchronously through the LiveData.
     */
    public final void loadRelatedProducts(String productIds) {
        Intrinsics.g(productIds, "productIds");
        this.repository.fetchRelatedProducts(productIds, this.relatedProductsData, getLoading(), getShowErrorView());
    }
}
