package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the item_address_field_phone_number layout.
 */
public class ItemAddressFieldPhoneNumberBinding extends PlainBinding {

    public ItemAddressFieldPhoneNumberBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
