/*
 * Wraps the coupon game screen's inflated root with no view fields, handing PlainBinding a local
 * field count of zero.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the activity_coupon_game layout.
 */
public class ActivityCouponGameBinding extends PlainBinding {

    public ActivityCouponGameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
