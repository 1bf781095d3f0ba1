/*
 * Holds typed handles for a layout with a coordinator layout, a toolbar, a text view, a recycler
 * view and a Material button, stored once as public final fields by the protected constructor.
 */
package com.velvania.shopper.binding;

import android.view.View;


public abstract class ToolbarRecyclerBinding extends PlainBinding {

    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final com.google.android.material.button.MaterialButton materialButton;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.TextView textView;

    /**
     * Takes an app bar layout between the coordinator layout and the button; a subclass must pass
     * all six views in this order.
     */
    protected ToolbarRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, com.google.android.material.appbar.AppBarLayout appBarLayout
        , com.google.android.material.button.MaterialButton materialButton, androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.materialButton = materialButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.textView = textView;
    }

}
