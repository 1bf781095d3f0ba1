/*
 * Fills ToolbarRecyclerBinding's constructor with views found by id on the root, in the order it
 * declares them. findViewById takes each type from its slot, so a reordered argument either throws
 * a ClassCastException or binds the wrong view.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velvania.aniyuzuk.R;

/**
 * Binds the fragment_account_settings layout to ToolbarRecyclerBinding.
 */
public class FragmentAccountSettingsBinding extends ToolbarRecyclerBinding {

    public FragmentAccountSettingsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
            , root.findViewById(R.id.coordinator_layout)
            , root.findViewById(R.id.app_bar_layout)
            , root.findViewById(R.id.material_button)
            , root.findViewById(R.id.recycler_view)
            , root.findViewById(R.id.toolbar)
            , root.findViewById(R.id.text_view));
    }
}
