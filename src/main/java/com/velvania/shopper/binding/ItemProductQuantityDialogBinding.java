/*
 * Holds just the quantity dialog row's root; no child is looked up, and PlainBinding refuses every
 * variable set by id.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the item_product_quantity_dialog layout.
 */
public class ItemProductQuantityDialogBinding extends PlainBinding {

    public ItemProductQuantityDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
