/*
 * Holds the price bar's root alone; no child view is kept and nothing is bound.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the price_bar layout.
 */
public class PriceBarBinding extends PlainBinding {

    public PriceBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
