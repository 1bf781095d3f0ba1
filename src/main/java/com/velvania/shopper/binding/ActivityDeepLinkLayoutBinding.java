/*
 * Wraps the deep link screen's inflated root with no view fields, handing PlainBinding a local
 * field count of zero.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the activity_deep_link_layout layout.
 */
public class ActivityDeepLinkLayoutBinding extends PlainBinding {

    public ActivityDeepLinkLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
