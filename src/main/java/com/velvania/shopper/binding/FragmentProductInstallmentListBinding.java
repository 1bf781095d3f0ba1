package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the fragment_product_installment_list layout.
 */
public class FragmentProductInstallmentListBinding extends PlainBinding {

    public FragmentProductInstallmentListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
