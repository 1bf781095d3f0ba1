/*
 * Holds only the root of the detail filter row; no child is looked up and nothing is bound.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the item_product_detail_filter layout.
 */
public class ItemProductDetailFilterBinding extends PlainBinding {

    public ItemProductDetailFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
