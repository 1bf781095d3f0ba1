package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the activity_new_get_orders layout.
 */
public class ActivityNewGetOrdersBinding extends PlainBinding {

    public ActivityNewGetOrdersBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
