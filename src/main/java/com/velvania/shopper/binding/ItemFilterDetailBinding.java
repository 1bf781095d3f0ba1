/*
 * Holds typed references to an inflated item_filter_detail layout: an image view, a Material radio
 * button, a text view and a plain view, kept as public final fields set once by the protected
 * constructor. Callers get an instance through the static inflate methods, which pass the layout
 * id to the data binding library and cast what it returns.
 */
package com.velvania.shopper.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.velvania.aniyuzuk.R;

public abstract class ItemFilterDetailBinding extends PlainBinding {

    public final android.widget.ImageView imageView;
    public final com.google.android.material.radiobutton.MaterialRadioButton radioButton;
    public final android.widget.TextView textView;
    public final android.view.View view;

    /**
     * Takes view before textView, unlike the field order, so a subclass must pass the arguments in
     * this parameter order, not in declaration order.
     */
    protected ItemFilterDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , com.google.android.material.radiobutton.MaterialRadioButton radioButton
        , android.view.View view, android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.radioButton = radioButton;
        this.view = view;
        this.textView = textView;
    }

    public static ItemFilterDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemFilterDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the binding the library builds for R.layout.item_filter_detail is
        // a subclass of this class; any other type throws ClassCastException here.
        return (ItemFilterDetailBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_filter_detail, root, attachToRoot, component);
    }

}
