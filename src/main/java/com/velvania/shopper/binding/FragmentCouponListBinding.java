package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the fragment_coupon_list layout.
 */
public class FragmentCouponListBinding extends PlainBinding {

    public FragmentCouponListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
