/*
 * Adds one view field, the list, which is looked up by id under root after PlainBinding's
 * constructor has run.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.velvania.aniyuzuk.R;

/**
 * Binds the fragment_last_viewed_products layout: the last viewed products list.
 */
public class FragmentLastViewedProductsBinding extends PlainBinding {
    public final RecyclerView recyclerView;

    public FragmentLastViewedProductsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // This is null if the layout has no recycler_view id, and the final field is set only
        // here.
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }
}
