/*
 * Concrete form of EmptyFavoriteListBinding with nothing to look up; it only passes the root and a
 * local field count of zero upward.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the empty_favorite_list layout to EmptyFavoriteListBinding.
 */
public class EmptyFavoriteListBindingImpl extends EmptyFavoriteListBinding {

    public EmptyFavoriteListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
