/*
 * Wraps only the comment section's root; no child is looked up, so callers find views themselves
 * through getRoot().
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the product_detail_comment_view layout.
 */
public class ProductDetailCommentViewBinding extends PlainBinding {

    public ProductDetailCommentViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
