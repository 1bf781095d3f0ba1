/*
 * Holds a list of product detail filter items in one MutableLiveData; the getter returns that same
 * holder, so any caller can set it or observe it.
 */
package com.velvania.shopper.app_modules.product_detail.slidable;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velvania.shopper.model.data.ProductDetailFilterItem;

import java.util.List;

public final class FilterListViewModel extends ViewModel {
    private MutableLiveData<List<ProductDetailFilterItem>> filterItems = new MutableLiveData<>();

    public final MutableLiveData<List<ProductDetailFilterItem>> getFilterItems() {
        return this.filterItems;
    }
}
