/*
 * Looks up one view under root and passes it to SimilarProductsBinding.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velvania.aniyuzuk.R;

/**
 * Binds the fragment_similar_products_bottom_sheet layout to SimilarProductsBinding.
 */
public class FragmentSimilarProductsBottomSheetBinding extends SimilarProductsBinding {

    public FragmentSimilarProductsBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        // If the layout has no recycler_view id, the base constructor receives null.
        super(bindingComponent, root, 0
            , root.findViewById(R.id.recycler_view));
    }
}
