package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the item_address_field_checkbox layout.
 */
public class ItemAddressFieldCheckboxBinding extends PlainBinding {

    public ItemAddressFieldCheckboxBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
