/*
 * Declares nothing but a constructor, and keeps no views or variables of its own.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the fragment_product_quantity_dialog layout.
 */
public class FragmentProductQuantityDialogBinding extends PlainBinding {

    public FragmentProductQuantityDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Forwards the component, the root and 0 to PlainBinding, and does no lookup.
        super(bindingComponent, root, 0);
    }
}
