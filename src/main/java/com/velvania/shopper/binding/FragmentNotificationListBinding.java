package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the fragment_notification_list layout.
 */
public class FragmentNotificationListBinding extends PlainBinding {

    public FragmentNotificationListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
