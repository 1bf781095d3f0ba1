/*
 * Finds the price alarms RecyclerView by id on the inflated root in the constructor; the field
 * holds null if the layout has no recycler_view id.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.velvania.aniyuzuk.R;

/**
 * Binds the activity_price_alarm_list layout: the price alarms list.
 */
public class ActivityPriceAlarmListBinding extends PlainBinding {
    public final RecyclerView recyclerView;

    public ActivityPriceAlarmListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }
}
