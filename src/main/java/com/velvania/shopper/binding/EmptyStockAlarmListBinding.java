/*
 * Wraps the empty stock alarm list view's inflated root with no view fields and a local field
 * count of zero.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the empty_stock_alarm_list layout.
 */
public class EmptyStockAlarmListBinding extends PlainBinding {

    public EmptyStockAlarmListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
