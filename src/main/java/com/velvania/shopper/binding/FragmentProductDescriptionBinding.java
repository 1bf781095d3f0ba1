/*
 * Has no view fields; the constructor is its single member.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the fragment_product_description layout.
 */
public class FragmentProductDescriptionBinding extends PlainBinding {

    public FragmentProductDescriptionBinding(DataBindingComponent bindingComponent, View root) {
        // Forwards its arguments and 0 to PlainBinding, and no further setup follows.
        super(bindingComponent, root, 0);
    }
}
