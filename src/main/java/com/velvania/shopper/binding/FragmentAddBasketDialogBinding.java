/*
 * Wraps the add-to-basket dialog's inflated root with no view fields, handing PlainBinding a local
 * field count of zero.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the fragment_add_basket_dialog layout.
 */
public class FragmentAddBasketDialogBinding extends PlainBinding {

    public FragmentAddBasketDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
