/*
 * Holds only the page's root; no child view is kept, so callers reach children through getRoot(),
 * and PlainBinding binds nothing.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the item_viewpager_recyclerview layout.
 */
public class ItemViewpagerRecyclerviewBinding extends PlainBinding {

    public ItemViewpagerRecyclerviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
