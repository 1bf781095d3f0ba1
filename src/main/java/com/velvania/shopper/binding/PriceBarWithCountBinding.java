/*
 * Keeps only the root of the counted price bar; PlainBinding refuses variables and its bindings do
 * nothing.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the price_bar_with_count layout.
 */
public class PriceBarWithCountBinding extends PlainBinding {

    public PriceBarWithCountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
