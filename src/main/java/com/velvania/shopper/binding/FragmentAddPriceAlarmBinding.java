/*
 * Wraps the add price alarm screen's inflated root with no view fields, handing PlainBinding a
 * local field count of zero.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the fragment_add_price_alarm layout.
 */
public class FragmentAddPriceAlarmBinding extends PlainBinding {

    public FragmentAddPriceAlarmBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
