package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the activity_about_the_app layout.
 */
public class ActivityAboutTheAppBinding extends PlainBinding {

    public ActivityAboutTheAppBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
