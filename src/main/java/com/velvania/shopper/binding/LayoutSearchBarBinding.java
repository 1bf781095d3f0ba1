/*
 * Keeps the search bar's root view only; zero observed fields and PlainBinding's empty bindings
 * mean nothing updates itself.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the layout_search_bar layout.
 */
public class LayoutSearchBarBinding extends PlainBinding {

    public LayoutSearchBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
