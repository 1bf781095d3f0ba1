/*
 * Wraps the simple action bar layout's inflated root without view fields, handing PlainBinding a
 * local field count of zero.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the activity_simple_action_bar_layout layout.
 */
public class ActivitySimpleActionBarLayoutBinding extends PlainBinding {

    public ActivitySimpleActionBarLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
