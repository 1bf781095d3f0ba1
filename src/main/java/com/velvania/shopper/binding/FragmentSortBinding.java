/*
 * Only a constructor, with no views or variables held.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the fragment_sort layout.
 */
public class FragmentSortBinding extends PlainBinding {

    public FragmentSortBinding(DataBindingComponent bindingComponent, View root) {
        // Forwards its arguments with 0 to PlainBinding.
        super(bindingComponent, root, 0);
    }
}
