/*
 * Finds the row's image view, radio button, view and text view by id and hands them to
 * ItemFilterDetailBinding, adding nothing else.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velvania.aniyuzuk.R;

/**
 * Binds the item_filter_detail layout to ItemFilterDetailBinding.
 */
public class ItemFilterDetailBindingImpl extends ItemFilterDetailBinding {

    public ItemFilterDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Arguments are positional, so their order must follow the parent constructor's
        // parameters.
        super(bindingComponent, root, 0
            , root.findViewById(R.id.image_view)
            , root.findViewById(R.id.radio_button)
            , root.findViewById(R.id.view)
            , root.findViewById(R.id.text_view));
    }
}
