/*
 * Holds just the rich bar's root view, with zero observed fields; nothing is set, observed or
 * rebound.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the product_detail_rich_bar layout.
 */
public class ProductDetailRichBarBinding extends PlainBinding {

    public ProductDetailRichBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
