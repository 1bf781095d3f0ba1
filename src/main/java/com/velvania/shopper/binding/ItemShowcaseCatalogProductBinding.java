/*
 * Holds only the showcase catalog product row's root; children are not kept, and PlainBinding
 * binds and observes nothing.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the item_showcase_catalog_product layout.
 */
public class ItemShowcaseCatalogProductBinding extends PlainBinding {

    public ItemShowcaseCatalogProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
