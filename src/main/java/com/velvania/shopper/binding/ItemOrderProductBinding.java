/*
 * Wraps the order product row's root alone; callers find its children themselves, since
 * PlainBinding binds nothing.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the item_order_product layout.
 */
public class ItemOrderProductBinding extends PlainBinding {

    public ItemOrderProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
