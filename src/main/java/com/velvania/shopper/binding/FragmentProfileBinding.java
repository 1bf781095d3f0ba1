/*
 * Holds fourteen views of the account tab as public final fields, plus one mutable
 * accountVariables value. A subclass supplies the views through the protected constructor, which
 * stores them in the order it receives them. setAccountVariables only records its argument;
 * nothing in this class updates a view from it.
 */
package com.velvania.shopper.binding;

import android.view.View;

/**
 * Binding for the fragment_profile layout: the account tab with its header, country, language and
 * currency choices and menu.
 */
public abstract class FragmentProfileBinding extends PlainBinding {

    /**
     * Every view field is final and assigned only in the constructor, so a binding's views never
     * change after it is built; a field is null when the subclass's lookup found no view.
     */
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.LinearLayout accountContainer;
    public final android.widget.TextView userNameTextView;
    public final android.widget.LinearLayout welcomeContainer;
    public final android.widget.Button loginButton;
    public final android.widget.LinearLayout languageCurrencyContainer;
    public final android.widget.TextView languageAndCurrencyTitle;
    public final android.widget.LinearLayout llCountry;
    public final android.widget.ImageView countryIcon;
    public final android.widget.ProgressBar pbCountryIcon;
    public final android.widget.TextView countryButton;
    public final android.widget.Button languageButton;
    public final android.widget.Button currencyButton;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Parameters are matched by position, and several share a type (three Buttons, four
     * LinearLayouts, three TextViews), so swapping two of them in FragmentProfileBindingImpl still
     * compiles but wires the wrong view.
     */
    protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.LinearLayout accountContainer
        , android.widget.TextView userNameTextView
        , android.widget.LinearLayout welcomeContainer
        , android.widget.Button loginButton
        , android.widget.LinearLayout languageCurrencyContainer
        , android.widget.TextView languageAndCurrencyTitle
        , android.widget.LinearLayout llCountry
        , android.widget.ImageView countryIcon
        , android.widget.ProgressBar pbCountryIcon
        , android.widget.TextView countryButton
        , android.widget.Button languageButton
        , android.widget.Button currencyButton
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.accountContainer = accountContainer;
        this.userNameTextView = userNameTextView;
        this.welcomeContainer = welcomeContainer;
        this.loginButton = loginButton;
        this.languageCurrencyContainer = languageCurrencyContainer;
        this.languageAndCurrencyTitle = languageAndCurrencyTitle;
        this.llCountry = llCountry;
        this.countryIcon = countryIcon;
        this.pbCountryIcon = pbCountryIcon;
        this.countryButton = countryButton;
        this.languageButton = languageButton;
        this.currencyButton = currencyButton;
        this.recyclerView = recyclerView;
    }

    /**
     * Null until setAccountVariables is called; it is protected so that subclasses can read it.
     */
    protected com.velvania.shopper.app_modules.profile.MyAccountFragment.AccountVariables mAccountVariables;

    /** The layout's accountVariables: the user's name, e-mail and login state when the screen was built. */
    public void setAccountVariables(com.velvania.shopper.app_modules.profile.MyAccountFragment.AccountVariables accountVariables) {
        // Replaces any earlier value, null included, without refreshing any view.
        this.mAccountVariables = accountVariables;
    }

}
