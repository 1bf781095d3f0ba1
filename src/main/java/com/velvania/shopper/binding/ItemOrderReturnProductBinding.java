/*
 * Holds only the return product row's root; no child view is kept and PlainBinding leaves binding
 * empty.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the item_order_return_product layout.
 */
public class ItemOrderReturnProductBinding extends PlainBinding {

    public ItemOrderReturnProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
