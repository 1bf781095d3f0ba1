/*
 * Wraps the brands screen's inflated root with no view fields, handing PlainBinding a local field
 * count of zero.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the fragment_brands_layout layout.
 */
public class FragmentBrandsLayoutBinding extends PlainBinding {

    public FragmentBrandsLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
