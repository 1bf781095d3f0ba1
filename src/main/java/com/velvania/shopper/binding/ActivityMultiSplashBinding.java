/*
 * Wraps the multi splash screen's inflated root with no view fields, handing PlainBinding a local
 * field count of zero.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the activity_multi_splash layout.
 */
public class ActivityMultiSplashBinding extends PlainBinding {

    public ActivityMultiSplashBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
