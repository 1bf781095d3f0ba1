/*
 * Adds a single text view, looked up by id under root once PlainBinding has been constructed.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velvania.aniyuzuk.R;

/**
 * Binds the fragment_product_installment_list layout: the payment options, one a line.
 */
public class FragmentProductInstallmentListBinding extends PlainBinding {

    public final android.widget.TextView textView;

    public FragmentProductInstallmentListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Set only here; it is null if the layout has no text_view id.
        this.textView = root.findViewById(R.id.text_view);
    }
}
