/*
 * Holds the search screen's ten views as final fields and inflates its layout detached. The
 * concrete binding that DataBindingUtil builds finds the views and passes them to the constructor.
 * Anything shown in them is set by callers, since PlainBinding sets and observes nothing.
 */
package com.velvania.shopper.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.velvania.aniyuzuk.R;

/**
 * Binding for the fragment_search_product layout: the search bar, voice and barcode search and the
 * result list.
 */
public abstract class SearchFragmentBinding extends PlainBinding {

    public final android.widget.ImageView searchIcon;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.EditText searchEditText;
    public final android.widget.ImageView clearIcon;
    public final android.widget.LinearLayout micLayout;
    public final android.widget.TextView micText;
    public final android.widget.LinearLayout barcodeLayout;
    public final android.widget.TextView barcodeText;
    public final android.widget.TextView historyClearText;
    public final androidx.recyclerview.widget.RecyclerView resultsList;

    /**
     * Assigns the views in the listed order, so the subclass's arguments must match position by
     * position. Swapping two of the same type, such as micText and barcodeText, compiles but mixes
     * the fields up.
     */
    protected SearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView searchIcon
        , android.widget.ProgressBar progressBar
        , android.widget.EditText searchEditText
        , android.widget.ImageView clearIcon
        , android.widget.LinearLayout micLayout
        , android.widget.TextView micText
        , android.widget.LinearLayout barcodeLayout
        , android.widget.TextView barcodeText
        , android.widget.TextView historyClearText
        , androidx.recyclerview.widget.RecyclerView resultsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchIcon = searchIcon;
        this.progressBar = progressBar;
        this.searchEditText = searchEditText;
        this.clearIcon = clearIcon;
        this.micLayout = micLayout;
        this.micText = micText;
        this.barcodeLayout = barcodeLayout;
        this.barcodeText = barcodeText;
        this.historyClearText = historyClearText;
        this.resultsList = resultsList;
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds getRoot() to its own
     * container, for example as a fragment's returned view.
     */
    public static SearchFragmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_search_product, null, false);
    }

}
