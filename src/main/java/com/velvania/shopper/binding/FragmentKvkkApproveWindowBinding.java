/*
 * Has no fields or methods beyond its constructor.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the fragment_kvkk_approve_window layout.
 */
public class FragmentKvkkApproveWindowBinding extends PlainBinding {

    public FragmentKvkkApproveWindowBinding(DataBindingComponent bindingComponent, View root) {
        // Passes the component, the root and 0 straight to PlainBinding; no view is looked up
        // here.
        super(bindingComponent, root, 0);
    }
}
