/*
 * Looks up the twelve first-variant views by id under root and passes them to
 * FragmentSelectFirstVariantBinding in its parameter order.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velvania.aniyuzuk.R;

/**
 * Binds the fragment_select_first_variant layout to FragmentSelectFirstVariantBinding.
 */
public class FragmentSelectFirstVariantBindingImpl extends FragmentSelectFirstVariantBinding {

    public FragmentSelectFirstVariantBindingImpl(DataBindingComponent bindingComponent, View root) {
        // An id absent from the layout passes null, and a view whose class differs from its
        // parameter's type throws ClassCastException while the binding is built.
        super(bindingComponent, root, 0
            , root.findViewById(R.id.close_layout)
            , root.findViewById(R.id.product_image)
            , root.findViewById(R.id.brand_text)
            , root.findViewById(R.id.title_text)
            , root.findViewById(R.id.old_price_text)
            , root.findViewById(R.id.discount_text)
            , root.findViewById(R.id.price_text)
            , root.findViewById(R.id.variant_title_text)
            , root.findViewById(R.id.variant_warning_text)
            , root.findViewById(R.id.variant_recycler_view)
            , root.findViewById(R.id.confirm_button)
            , root.findViewById(R.id.stock_alarm_button));
    }
}
