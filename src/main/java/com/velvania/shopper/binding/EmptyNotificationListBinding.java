/*
 * Wraps the empty notification list view's inflated root with no view fields and a local field
 * count of zero.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the empty_notification_list layout.
 */
public class EmptyNotificationListBinding extends PlainBinding {

    public EmptyNotificationListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
