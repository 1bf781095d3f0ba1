package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the activity_stock_alarm_list layout.
 */
public class ActivityStockAlarmListBinding extends PlainBinding {

    public ActivityStockAlarmListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
