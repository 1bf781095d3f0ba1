/*
 * Looks up five views under root and passes them by position to the FragmentFavoritesBinding
 * constructor.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velvania.aniyuzuk.R;

/**
 * Binds the fragment_favorites layout to FragmentFavoritesBinding.
 */
public class FragmentFavoritesBindingImpl extends FragmentFavoritesBinding {

    public FragmentFavoritesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Swapping two of the lookups would wire a view to the wrong field, and an id missing from
        // root passes null.
        super(bindingComponent, root, 0
            , root.findViewById(R.id.toolbar)
            , root.findViewById(R.id.product_item_search_view)
            , root.findViewById(R.id.need_login_container)
            , root.findViewById(R.id.login_button)
            , root.findViewById(R.id.recycler_view));
    }
}
