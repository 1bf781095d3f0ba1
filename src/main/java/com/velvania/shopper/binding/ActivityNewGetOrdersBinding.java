/*
 * Finds the orders RecyclerView by id on the inflated root when constructed; the field is null if
 * the layout has no recycler_view id.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.velvania.aniyuzuk.R;

/**
 * Binds the activity_new_get_orders layout: the orders list.
 */
public class ActivityNewGetOrdersBinding extends PlainBinding {
    public final RecyclerView recyclerView;

    public ActivityNewGetOrdersBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }
}
