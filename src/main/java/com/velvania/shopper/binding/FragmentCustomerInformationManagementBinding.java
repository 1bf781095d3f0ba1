package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the fragment_customer_information_management layout.
 */
public class FragmentCustomerInformationManagementBinding extends PlainBinding {

    public FragmentCustomerInformationManagementBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
