package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the fragment_similar_products_bottom_sheet layout.
 */
public class FragmentSimilarProductsBottomSheetBinding extends PlainBinding {

    public FragmentSimilarProductsBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
