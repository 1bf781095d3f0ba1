/*
 * Keeps only the root of the image layout; no child is looked up and PlainBinding binds nothing.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the simple_image_view layout.
 */
public class SimpleImageViewBinding extends PlainBinding {

    public SimpleImageViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
