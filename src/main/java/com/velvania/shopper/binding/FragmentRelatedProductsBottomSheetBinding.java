/*
 * Looks up a single view under root and hands it to RelatedProductsSheetBinding.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velvania.aniyuzuk.R;

/**
 * Binds the fragment_related_products_bottom_sheet layout to RelatedProductsSheetBinding.
 */
public class FragmentRelatedProductsBottomSheetBinding extends RelatedProductsSheetBinding {

    public FragmentRelatedProductsBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        // If the layout lacks related_product_list, null reaches the base constructor.
        super(bindingComponent, root, 0
            , root.findViewById(R.id.related_product_list));
    }
}
