/*
 * Finds the sort row's radio button and text view by id and passes them, in that positional order,
 * to RadioTextBinding, adding nothing else.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velvania.aniyuzuk.R;

/**
 * Binds the item_sort_fragment layout to RadioTextBinding.
 */
public class ItemSortFragmentBinding extends RadioTextBinding {

    public ItemSortFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
            , root.findViewById(R.id.radio_button)
            , root.findViewById(R.id.text_view));
    }
}
