/*
 * Resolves the product name text and the remove, favourite and cancel buttons by id on the root
 * and passes them in the base constructor's order. Swapping remove_button and cancel_button would
 * still compile and wire each to the other's field.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velvania.aniyuzuk.R;

/**
 * Binds the fragment_delete_basket_item_suggestion layout to FragmentDeleteBasketItemSuggestionBinding.
 */
public class FragmentDeleteBasketItemSuggestionBindingImpl extends FragmentDeleteBasketItemSuggestionBinding {

    public FragmentDeleteBasketItemSuggestionBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
            , root.findViewById(R.id.product_name_text)
            , root.findViewById(R.id.remove_button)
            , root.findViewById(R.id.favorite_button)
            , root.findViewById(R.id.cancel_button));
    }
}
