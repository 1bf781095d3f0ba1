/*
 * Wraps only the price filter bar's root; no child view is kept, and callers look children up
 * themselves since nothing is bound.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the layout_price_filter_input_bar layout.
 */
public class LayoutPriceFilterInputBarBinding extends PlainBinding {

    public LayoutPriceFilterInputBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
