package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the activity_login layout.
 */
public class ActivityLoginBinding extends PlainBinding {

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
