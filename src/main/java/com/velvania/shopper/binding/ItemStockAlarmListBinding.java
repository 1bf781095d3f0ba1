/*
 * Keeps only the stock alarm row's root view; no child is looked up and nothing is set or
 * observed.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the item_stock_alarm_list layout.
 */
public class ItemStockAlarmListBinding extends PlainBinding {

    public ItemStockAlarmListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
