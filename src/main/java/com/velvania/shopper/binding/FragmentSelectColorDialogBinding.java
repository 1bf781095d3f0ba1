/*
 * Keeps no fields; its constructor is the only member.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the fragment_select_color_dialog layout.
 */
public class FragmentSelectColorDialogBinding extends PlainBinding {

    public FragmentSelectColorDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Passes its two arguments and 0 to PlainBinding, with no view lookup.
        super(bindingComponent, root, 0);
    }
}
