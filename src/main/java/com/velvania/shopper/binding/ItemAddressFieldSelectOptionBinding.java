package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the item_address_field_select_option layout.
 */
public class ItemAddressFieldSelectOptionBinding extends PlainBinding {

    public ItemAddressFieldSelectOptionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
