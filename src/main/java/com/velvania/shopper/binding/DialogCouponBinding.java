/*
 * Abstract holder for the coupon dialog's views. The constructor only stores the five views a
 * subclass passes in; FragmentDiscountCouponDialogBinding finds them by id. inflate builds a
 * binding through DataBindingUtil.
 */
package com.velvania.shopper.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.velvania.aniyuzuk.R;

/**
 * Binding for the fragment_discount_coupon_dialog layout: the discount coupon entry.
 */
public abstract class DialogCouponBinding extends PlainBinding {

    public final android.widget.ImageView couponIcon;
    public final android.widget.TextView headerText;
    public final android.widget.EditText couponInput;
    public final android.widget.TextView cancelButton;
    public final android.widget.TextView applyButton;

    /**
     * The views arrive already resolved and any of them may be null; nothing here checks them.
     */
    protected DialogCouponBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView couponIcon
        , android.widget.TextView headerText
        , android.widget.EditText couponInput
        , android.widget.TextView cancelButton
        , android.widget.TextView applyButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.couponIcon = couponIcon;
        this.headerText = headerText;
        this.couponInput = couponInput;
        this.cancelButton = cancelButton;
        this.applyButton = applyButton;
    }

    /**
     * Inflates with no parent and without attaching, so the caller places the returned root. The
     * binding that data binding creates for this layout is returned as a DialogCouponBinding.
     */
    public static DialogCouponBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_discount_coupon_dialog, null, false);
    }

}
