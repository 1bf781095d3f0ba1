/*
 * Wraps the categories screen's inflated root with no view fields, handing PlainBinding a local
 * field count of zero.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the fragment_categories layout.
 */
public class FragmentCategoriesBinding extends PlainBinding {

    public FragmentCategoriesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
