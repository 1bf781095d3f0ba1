/*
 * Abstract holder for the favourites screen. The constructor stores the toolbar, the search view,
 * the login-needed container with its login button, and the list that a subclass passes in. It
 * also hands the root and local field count to PlainBinding.
 */
package com.velvania.shopper.binding;

import android.view.View;

/**
 * Binding for the fragment_favorites layout: the favourites list with its search and login gate.
 */
public abstract class FragmentFavoritesBinding extends PlainBinding {

    public final androidx.appcompat.widget.Toolbar toolbar;
    public final androidx.appcompat.widget.SearchView productItemSearchView;
    public final android.widget.LinearLayout needLoginContainer;
    public final android.widget.Button loginButton;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Nothing is looked up or checked here; a subclass resolves the views, and any passed as null
     * stays null in its final field.
     */
    protected FragmentFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.appcompat.widget.SearchView productItemSearchView
        , android.widget.LinearLayout needLoginContainer
        , android.widget.Button loginButton
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.productItemSearchView = productItemSearchView;
        this.needLoginContainer = needLoginContainer;
        this.loginButton = loginButton;
        this.recyclerView = recyclerView;
    }

}
