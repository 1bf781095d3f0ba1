/*
 * Wraps the empty filter list view's inflated root with no view fields and a local field count of
 * zero.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the empty_filter_list layout.
 */
public class EmptyFilterListBinding extends PlainBinding {

    public EmptyFilterListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
