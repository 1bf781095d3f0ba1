/*
 * Keeps no views of its own, so the whole class is the one constructor that hands its arguments to
 * PlainBinding.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the fragment_filter_detail layout.
 */
public class FragmentFilterDetailBinding extends PlainBinding {

    public FragmentFilterDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
