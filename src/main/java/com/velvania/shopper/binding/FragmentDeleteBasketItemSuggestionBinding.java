/*
 * Abstract holder for the remove-from-basket prompt. Its constructor just stores the product name
 * text and the remove, favourite and cancel buttons that a subclass hands it.
 * FragmentDeleteBasketItemSuggestionBindingImpl supplies them by id lookup.
 */
package com.velvania.shopper.binding;

import android.view.View;

/**
 * Binding for the fragment_delete_basket_item_suggestion layout: remove a basket item, or move it
 * to favourites.
 */
public abstract class FragmentDeleteBasketItemSuggestionBinding extends PlainBinding {

    public final android.widget.TextView productNameText;
    public final android.widget.Button removeButton;
    public final com.google.android.material.button.MaterialButton favoriteButton;
    public final android.widget.Button cancelButton;

    /**
     * Views come in already resolved and possibly null. The favourite button alone must be a
     * MaterialButton; the other buttons may be any Button.
     */
    protected FragmentDeleteBasketItemSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView productNameText
        , android.widget.Button removeButton
        , com.google.android.material.button.MaterialButton favoriteButton
        , android.widget.Button cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productNameText = productNameText;
        this.removeButton = removeButton;
        this.favoriteButton = favoriteButton;
        this.cancelButton = cancelButton;
    }

}
