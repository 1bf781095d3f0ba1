/*
 * Adds no view fields; construction only forwards the binding component, the root and 0 to
 * PlainBinding.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the fragment_filter layout.
 */
public class FragmentFilterBinding extends PlainBinding {

    public FragmentFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
