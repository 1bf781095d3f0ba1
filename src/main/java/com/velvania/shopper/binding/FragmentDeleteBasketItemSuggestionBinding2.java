package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velvania.aniyuzuk.R;

/**
 * Binds the fragment_delete_basket_item_suggestion layout to FragmentDeleteBasketItemSuggestionBinding.
 */
public class FragmentDeleteBasketItemSuggestionBinding2 extends FragmentDeleteBasketItemSuggestionBinding {

    public FragmentDeleteBasketItemSuggestionBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
            , root.findViewById(R.id.product_name_text)
            , root.findViewById(R.id.remove_button)
            , root.findViewById(R.id.favorite_button)
            , root.findViewById(R.id.cancel_button));
    }
}
