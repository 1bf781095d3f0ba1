/*
 * Keeps the seven views of a simple product row as final fields and refuses every variable. The
 * subclass finds the views, passes them in, and supplies ViewDataBinding's abstract binding
 * methods.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the item_simple_product_list layout: a product's photo, texts and price. It
 * declares no variables.
 */
public abstract class ProductPriceBase extends ViewDataBinding {

    public final android.widget.TextView textView;
    public final android.widget.ImageView photo;
    public final android.widget.LinearLayout priceContainer;
    public final android.widget.TextView textView2;
    public final android.widget.TextView priceSell;
    public final android.widget.RelativeLayout relativeLayout;
    public final android.widget.TextView textView3;

    /**
     * Views are stored as given, in this positional order, so a null argument leaves its field
     * null; _localFieldCount passes straight to ViewDataBinding.
     */
    protected ProductPriceBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView, android.widget.ImageView photo
        , android.widget.LinearLayout priceContainer, android.widget.TextView textView2
        , android.widget.TextView priceSell, android.widget.RelativeLayout relativeLayout
        , android.widget.TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.photo = photo;
        this.priceContainer = priceContainer;
        this.textView2 = textView2;
        this.priceSell = priceSell;
        this.relativeLayout = relativeLayout;
        this.textView3 = textView3;
    }

    /**
     * Returns false for any id, so a value set by id is never stored and the caller learns the
     * layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

}
