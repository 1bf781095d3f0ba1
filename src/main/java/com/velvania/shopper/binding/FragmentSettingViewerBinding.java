/*
 * Stores seven views of a setting viewer, passed in by a subclass, as public final fields.
 */
package com.velvania.shopper.binding;

import android.view.View;

/**
 * Binding for the fragment_velvania_setting_viewer layout: a setting or content text, plain or in
 * a web view.
 */
public abstract class FragmentSettingViewerBinding extends PlainBinding {

    public final android.widget.TextView title;
    /**
     * A plain View, so a view of any class with that id fits this field.
     */
    public final android.view.View closeButton;
    public final android.widget.TextView line;
    /**
     * This is an ImageView rather than a ProgressBar, so only ImageView methods are available on
     * it.
     */
    public final android.widget.ImageView progressBar;
    public final android.widget.TextView body;
    public final android.webkit.WebView webView;
    public final android.widget.CheckBox checkBox;

    /**
     * Three parameters are TextViews (title, line, body), so the subclass's arguments must keep
     * exactly this order.
     */
    protected FragmentSettingViewerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView title
        , android.view.View closeButton
        , android.widget.TextView line
        , android.widget.ImageView progressBar
        , android.widget.TextView body
        , android.webkit.WebView webView
        , android.widget.CheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.closeButton = closeButton;
        this.line = line;
        this.progressBar = progressBar;
        this.body = body;
        this.webView = webView;
        this.checkBox = checkBox;
    }

}
