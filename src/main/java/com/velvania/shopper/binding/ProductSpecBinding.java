package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the specifications part of the product detail screen. No layout binds it yet,
 * so the screen that includes it receives null.
 */
public abstract class ProductSpecBinding extends ViewDataBinding {

    /**
     * Subclasses pass the root view and the number of observable fields straight to
     * ViewDataBinding.
     */
    protected ProductSpecBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
