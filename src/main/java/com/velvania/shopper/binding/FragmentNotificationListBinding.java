/*
 * Exposes the notification list as its single field, found by id once PlainBinding has been
 * constructed.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.velvania.aniyuzuk.R;

/**
 * Binds the fragment_notification_list layout: the notifications list.
 */
public class FragmentNotificationListBinding extends PlainBinding {
    public final RecyclerView recyclerView;

    public FragmentNotificationListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A root without recycler_view leaves this null, and the field cannot be reassigned
        // afterwards.
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }
}
