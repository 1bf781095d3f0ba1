/*
 * Declares the banner's four views as final fields plus an inflate entry point. The views arrive
 * already found from a subclass, and inflate returns whatever binding DataBindingUtil builds for
 * the layout.
 */
package com.velvania.shopper.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.velvania.aniyuzuk.R;

/**
 * Binding for the item_related_products_banner layout: a related product's image, with an error
 * text over it.
 */
public abstract class ItemRelatedProductsBannerBinding extends PlainBinding {

    public final androidx.cardview.widget.CardView cvRoot;
    public final android.widget.ImageView imgBanner;
    public final android.widget.FrameLayout frmErrorView;
    public final android.widget.TextView tvErrorView;

    /**
     * Stores the views exactly as given; a null argument leaves its field null, and the fields can
     * never be reassigned.
     */
    protected ItemRelatedProductsBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cvRoot
        , android.widget.ImageView imgBanner
        , android.widget.FrameLayout frmErrorView
        , android.widget.TextView tvErrorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvRoot = cvRoot;
        this.imgBanner = imgBanner;
        this.frmErrorView = frmErrorView;
        this.tvErrorView = tvErrorView;
    }

    /**
     * With attachToRoot false the parent only supplies layout parameters and the caller adds the
     * view; with true the view is added to root at once.
     */
    public static ItemRelatedProductsBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_related_products_banner, root, attachToRoot);
    }

}
