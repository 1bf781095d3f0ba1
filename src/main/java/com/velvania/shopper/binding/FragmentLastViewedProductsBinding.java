package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the fragment_last_viewed_products layout.
 */
public class FragmentLastViewedProductsBinding extends PlainBinding {

    public FragmentLastViewedProductsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
