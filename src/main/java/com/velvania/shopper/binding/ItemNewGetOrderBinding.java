/*
 * Holds only the root view of the row; no child is looked up and nothing is bound.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the item_new_get_order layout.
 */
public class ItemNewGetOrderBinding extends PlainBinding {

    public ItemNewGetOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
