/*
 * Contains only a constructor; no view of the layout is kept as a field.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the fragment_product_all_features layout.
 */
public class FragmentProductAllFeaturesBinding extends PlainBinding {

    public FragmentProductAllFeaturesBinding(DataBindingComponent bindingComponent, View root) {
        // Hands the component and root on to PlainBinding with 0, and looks nothing up.
        super(bindingComponent, root, 0);
    }
}
