/*
 * Wraps the empty coupon list view's inflated root with no view fields and a local field count of
 * zero.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the empty_coupon_list layout.
 */
public class EmptyCouponListBinding extends PlainBinding {

    public EmptyCouponListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
