/*
 * Keeps the selected product in a final MutableLiveData that the getter exposes for both writing
 * and observing; the holder itself is never replaced.
 */
package com.velvania.shopper.app_modules.product_detail.slidable;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velvania.shopper.model.ProductItem;

public final class SelectedProductViewModel extends ViewModel {
    private final MutableLiveData<ProductItem> selectedProduct = new MutableLiveData<>();

    public final MutableLiveData<ProductItem> getSelectedProduct() {
        return this.selectedProduct;
    }
}
