/*
 * Wraps the empty product gallery view's inflated root with no view fields and a local field count
 * of zero.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the empty_product_gallery layout.
 */
public class EmptyProductGalleryBinding extends PlainBinding {

    public EmptyProductGalleryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
