package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the item_address_field_flat_text_input layout.
 */
public class ItemAddressFieldFlatTextInputBinding extends PlainBinding {

    public ItemAddressFieldFlatTextInputBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
