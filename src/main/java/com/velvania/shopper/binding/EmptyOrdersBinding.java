/*
 * Wraps the empty orders view's inflated root with no view fields and a local field count of zero.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the empty_orders layout.
 */
public class EmptyOrdersBinding extends PlainBinding {

    public EmptyOrdersBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
