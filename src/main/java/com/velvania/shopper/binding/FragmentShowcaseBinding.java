/*
 * Nothing here besides a constructor; no view fields are kept.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the fragment_showcase layout.
 */
public class FragmentShowcaseBinding extends PlainBinding {

    public FragmentShowcaseBinding(DataBindingComponent bindingComponent, View root) {
        // Passes the component, the root and 0 to PlainBinding.
        super(bindingComponent, root, 0);
    }
}
