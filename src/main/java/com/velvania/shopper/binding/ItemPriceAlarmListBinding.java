/*
 * Keeps just the price alarm row's root view, with zero observed fields, so nothing is set or
 * rebound.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the item_price_alarm_list layout.
 */
public class ItemPriceAlarmListBinding extends PlainBinding {

    public ItemPriceAlarmListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
