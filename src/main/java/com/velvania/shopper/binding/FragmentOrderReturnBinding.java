package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the fragment_order_return layout.
 */
public class FragmentOrderReturnBinding extends PlainBinding {

    public FragmentOrderReturnBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
