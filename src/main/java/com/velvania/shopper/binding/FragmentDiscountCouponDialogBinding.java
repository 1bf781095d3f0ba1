/*
 * Supplies DialogCouponBinding with the icon, header, input, cancel and apply views, each found by
 * id on the root in that constructor's parameter order; a missing id passes null.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velvania.aniyuzuk.R;

/**
 * Binds the fragment_discount_coupon_dialog layout to DialogCouponBinding.
 */
public class FragmentDiscountCouponDialogBinding extends DialogCouponBinding {

    public FragmentDiscountCouponDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
            , root.findViewById(R.id.coupon_icon)
            , root.findViewById(R.id.header_text)
            , root.findViewById(R.id.coupon_input)
            , root.findViewById(R.id.cancel_button)
            , root.findViewById(R.id.apply_button));
    }
}
