package com.velvania.shopper.app_modules.product_detail.slidable;

import androidx.lifecycle.p;
import androidx.lifecycle.v;

import com.velvania.shopper.model.ProductItem;

/**
 * Holds the product currently picked, so fragments sharing this view model see the same selection.
 */
public final class SelectedProductViewModel extends v {
    private final p<ProductItem> selectedProduct = new p<>();

    public final p<ProductItem> getSelectedProduct() {
        return this.selectedProduct;
    }
}
