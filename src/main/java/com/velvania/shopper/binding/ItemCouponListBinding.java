/*
 * Holds only the coupon row's root view; no child is looked up and PlainBinding binds nothing.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the item_coupon_list layout.
 */
public class ItemCouponListBinding extends PlainBinding {

    public ItemCouponListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
