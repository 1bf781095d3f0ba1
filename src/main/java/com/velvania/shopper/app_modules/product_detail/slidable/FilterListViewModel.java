package com.velvania.shopper.app_modules.product_detail.slidable;

import androidx.lifecycle.p;
import androidx.lifecycle.v;

import com.velvania.shopper.model.data.ProductDetailFilterItem;

import java.util.List;

/**
 * Shares the detail filter list between fragments scoped to the same owner.
 */
public final class FilterListViewModel extends v {
    private p<List<ProductDetailFilterItem>> filterItems = new p<>();

    public final p<List<ProductDetailFilterItem>> getFilterItems() {
        return this.filterItems;
    }
}
