package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the activity_price_alarm_list layout.
 */
public class ActivityPriceAlarmListBinding extends PlainBinding {

    public ActivityPriceAlarmListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
