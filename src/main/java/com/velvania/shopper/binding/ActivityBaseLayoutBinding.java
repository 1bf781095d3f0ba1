/*
 * Wraps the inflated root of the base activity layout without any view fields, handing
 * PlainBinding a local field count of zero.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the activity_base_layout layout.
 */
public class ActivityBaseLayoutBinding extends PlainBinding {

    public ActivityBaseLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
