/*
 * Has just a constructor and no view fields of its own.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the fragment_select_delivery_time layout.
 */
public class FragmentSelectDeliveryTimeBinding extends PlainBinding {

    public FragmentSelectDeliveryTimeBinding(DataBindingComponent bindingComponent, View root) {
        // Forwards its arguments and 0 to PlainBinding, and does nothing else.
        super(bindingComponent, root, 0);
    }
}
