/*
 * Wraps the empty price alarm list view's inflated root with no view fields and a local field
 * count of zero.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the empty_price_alarm_list layout.
 */
public class EmptyPriceAlarmListBinding extends PlainBinding {

    public EmptyPriceAlarmListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
