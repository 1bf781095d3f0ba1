package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the fragment_address_detail layout.
 */
public class FragmentAddressDetailBinding extends PlainBinding {

    public FragmentAddressDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
