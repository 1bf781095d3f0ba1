/*
 * Holds the 26 views of a product card as final fields and routes the layout's single variable to
 * setItem. A concrete subclass looks the views up, passes them to the constructor and implements
 * setItem. Unlike PlainBinding, this base leaves executeBindings, onFieldChange, invalidateAll and
 * hasPendingBindings to that subclass, since ViewDataBinding declares them abstract. Callers may
 * set the product either directly through setItem or by id through setVariable with BR.item, and
 * both paths reach the same code.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.BR;

/**
 * Base binding for the item_favorite layout: a product card with its photo, texts, rating, price,
 * variant choices and buttons. Its one variable is the product item.
 */
public abstract class ProductItemBase extends ViewDataBinding {

    /**
     * All 26 fields are assigned once in the constructor and are never reassigned or null-checked
     * here, so a view missing from the subclass's lookup stays null.
     */
    public final com.google.android.material.button.MaterialButton button;
    public final androidx.cardview.widget.CardView cardView;
    public final android.widget.LinearLayout commentRankLinearLayout;
    public final androidx.appcompat.widget.AppCompatRatingBar commentRankRatingBar;
    public final android.widget.TextView textView;
    public final android.widget.TextView textView2;
    public final android.widget.ImageView photo;
    public final android.widget.FrameLayout photoFrameLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout priceContainer;
    public final android.widget.TextView textView3;
    public final android.widget.TextView textView4;
    public final android.widget.TextView textView5;
    public final android.widget.TextView productStockStatusTextView;
    public final android.widget.ImageView selectFirstVariantImageView;
    public final android.widget.LinearLayout selectFirstVariantLinearLayout;
    public final android.widget.TextView textView6;
    public final android.widget.ImageView selectSecondVariantImageView;
    public final android.widget.LinearLayout selectSecondVariantLinearLayout;
    public final android.widget.TextView textView7;
    public final android.widget.LinearLayout selectVariantContainerLinearLayout;
    public final android.widget.ImageView showExtraArea;
    public final com.google.android.material.button.MaterialButton button2;
    public final android.widget.LinearLayout singleSizeLinearLayout;
    public final android.widget.TextView textView8;
    public final com.google.android.material.textview.MaterialTextView materialTextView;
    public final android.widget.TextView textView9;

    /**
     * Takes every view already found, in this fixed parameter order, so the subclass's arguments
     * must line up position by position. Two views of the same type, such as textView3 and
     * textView4, could be swapped without a compile error. _localFieldCount goes to
     * ViewDataBinding unchanged, and no setRootTag call is made here.
     */
    protected ProductItemBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton button, androidx.cardview.widget.CardView cardView
        , android.widget.LinearLayout commentRankLinearLayout
        , androidx.appcompat.widget.AppCompatRatingBar commentRankRatingBar
        , android.widget.TextView textView, android.widget.TextView textView2, android.widget.ImageView photo
        , android.widget.FrameLayout photoFrameLayout
        , androidx.constraintlayout.widget.ConstraintLayout priceContainer
        , android.widget.TextView textView3, android.widget.TextView textView4, android.widget.TextView textView5
        , android.widget.TextView productStockStatusTextView
        , android.widget.ImageView selectFirstVariantImageView
        , android.widget.LinearLayout selectFirstVariantLinearLayout, android.widget.TextView textView6
        , android.widget.ImageView selectSecondVariantImageView
        , android.widget.LinearLayout selectSecondVariantLinearLayout, android.widget.TextView textView7
        , android.widget.LinearLayout selectVariantContainerLinearLayout, android.widget.ImageView showExtraArea
        , com.google.android.material.button.MaterialButton button2
        , android.widget.LinearLayout singleSizeLinearLayout, android.widget.TextView textView8
        , com.google.android.material.textview.MaterialTextView materialTextView
        , android.widget.TextView textView9) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.cardView = cardView;
        this.commentRankLinearLayout = commentRankLinearLayout;
        this.commentRankRatingBar = commentRankRatingBar;
        this.textView = textView;
        this.textView2 = textView2;
        this.photo = photo;
        this.photoFrameLayout = photoFrameLayout;
        this.priceContainer = priceContainer;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.productStockStatusTextView = productStockStatusTextView;
        this.selectFirstVariantImageView = selectFirstVariantImageView;
        this.selectFirstVariantLinearLayout = selectFirstVariantLinearLayout;
        this.textView6 = textView6;
        this.selectSecondVariantImageView = selectSecondVariantImageView;
        this.selectSecondVariantLinearLayout = selectSecondVariantLinearLayout;
        this.textView7 = textView7;
        this.selectVariantContainerLinearLayout = selectVariantContainerLinearLayout;
        this.showExtraArea = showExtraArea;
        this.button2 = button2;
        this.singleSizeLinearLayout = singleSizeLinearLayout;
        this.textView8 = textView8;
        this.materialTextView = materialTextView;
        this.textView9 = textView9;
    }

    /**
     * The typed setter the subclass implements; setVariable forwards BR.item here.
     */
    public abstract void setItem(com.velvania.shopper.model.ProductItem item);

    /**
     * Generic setter used when the variable is set by id: setVariable(BR.item, product) calls
     * setItem(product) and returns true, while any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            // The cast throws ClassCastException for a value that is not a ProductItem; a null
            // value passes the cast, so setItem(null) is called and true is still returned.
            setItem((com.velvania.shopper.model.ProductItem) variable);
            return true;
        }
        // False tells the caller this layout has no variable with that id.
        return false;
    }

}
