/*
 * Holds only the verification dialog's root view; no child is kept, no variable accepted, and
 * nothing observed.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the sms_verification_dialog layout.
 */
public class SmsVerificationDialogBinding extends PlainBinding {

    public SmsVerificationDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
