package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the item_product_detail_comment layout.
 */
public class ItemProductDetailCommentBinding extends PlainBinding {

    public ItemProductDetailCommentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
