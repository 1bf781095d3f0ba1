/*
 * Wraps the slidable features screen's inflated root with no view fields, handing PlainBinding a
 * local field count of zero.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the activity_slidable_features layout.
 */
public class ActivitySlidableFeaturesBinding extends PlainBinding {

    public ActivitySlidableFeaturesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
