/*
 * Adds no views or variables, only a constructor.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the fragment_select_delivery_address_area layout.
 */
public class FragmentSelectDeliveryAddressAreaBinding extends PlainBinding {

    public FragmentSelectDeliveryAddressAreaBinding(DataBindingComponent bindingComponent, View root) {
        // Hands the component and root to PlainBinding with 0 as the third argument; no other work
        // happens.
        super(bindingComponent, root, 0);
    }
}
