/*
 * Keeps only the title bar's root view; with zero local fields and PlainBinding's empty bindings,
 * nothing is ever rebound.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the item_product_detail_title_bar layout.
 */
public class ItemProductDetailTitleBarBinding extends PlainBinding {

    public ItemProductDetailTitleBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
