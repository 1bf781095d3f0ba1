/*
 * Holds the twelve views of the second-variant picker as public final fields, filled once through
 * the protected constructor. Its fields match FragmentSelectFirstVariantBinding's field for field,
 * but it is a separate type, so neither class can stand in for the other.
 */
package com.velvania.shopper.binding;

import android.view.View;

/**
 * Binding for the fragment_select_second_variant layout: the product and the list to pick its
 * second variant from.
 */
public abstract class FragmentSelectSecondVariantBinding extends PlainBinding {

    /**
     * Like the other view fields, it is assigned once in the constructor and is null if the
     * subclass found no such view.
     */
    public final android.widget.LinearLayout closeLayout;
    public final android.widget.ImageView productImage;
    public final android.widget.TextView brandText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView oldPriceText;
    public final android.widget.TextView discountText;
    public final android.widget.TextView priceText;
    public final android.widget.TextView variantTitleText;
    public final android.widget.TextView variantWarningText;
    public final androidx.recyclerview.widget.RecyclerView variantRecyclerView;
    public final android.widget.Button confirmButton;
    /**
     * The stock alarm view is a Material button, while confirmButton is a plain Button.
     */
    public final com.google.android.material.button.MaterialButton stockAlarmButton;

    /**
     * The arguments land in fields by position; with seven TextView parameters, a reordered call
     * in the subclass compiles but puts the brand, title, prices, discount or variant texts into
     * the wrong field.
     */
    protected FragmentSelectSecondVariantBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout closeLayout
        , android.widget.ImageView productImage
        , android.widget.TextView brandText
        , android.widget.TextView titleText
        , android.widget.TextView oldPriceText
        , android.widget.TextView discountText
        , android.widget.TextView priceText
        , android.widget.TextView variantTitleText
        , android.widget.TextView variantWarningText
        , androidx.recyclerview.widget.RecyclerView variantRecyclerView
        , android.widget.Button confirmButton
        , com.google.android.material.button.MaterialButton stockAlarmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeLayout = closeLayout;
        this.productImage = productImage;
        this.brandText = brandText;
        this.titleText = titleText;
        this.oldPriceText = oldPriceText;
        this.discountText = discountText;
        this.priceText = priceText;
        this.variantTitleText = variantTitleText;
        this.variantWarningText = variantWarningText;
        this.variantRecyclerView = variantRecyclerView;
        this.confirmButton = confirmButton;
        this.stockAlarmButton = stockAlarmButton;
    }

}
