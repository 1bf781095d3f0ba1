/*
 * Wraps only the showcase product row's root view; callers reach children through getRoot(), since
 * PlainBinding sets and observes nothing.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the item_product_detail_showcase_product layout.
 */
public class ItemProductDetailShowcaseProductBinding extends PlainBinding {

    public ItemProductDetailShowcaseProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
