/*
 * Exposes only the row's root view, with no child view fields, and PlainBinding leaves nothing to
 * bind or observe.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the item_address_list layout.
 */
public class ItemAddressListBinding extends PlainBinding {

    public ItemAddressListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
