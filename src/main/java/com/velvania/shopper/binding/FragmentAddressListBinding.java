package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the fragment_address_list layout.
 */
public class FragmentAddressListBinding extends PlainBinding {

    public FragmentAddressListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
