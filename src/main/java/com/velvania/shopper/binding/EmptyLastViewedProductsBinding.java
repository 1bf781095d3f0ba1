/*
 * Wraps the empty last-viewed products view's inflated root with no view fields and a local field
 * count of zero.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the empty_last_viewed_products layout.
 */
public class EmptyLastViewedProductsBinding extends PlainBinding {

    public EmptyLastViewedProductsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
