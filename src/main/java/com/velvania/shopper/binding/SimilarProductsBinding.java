/*
 * Exposes the similar products list and ties an empty text's visibility to the view model's
 * emptyState through setViewModel; inflate builds the layout detached.
 */
package com.velvania.shopper.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.velvania.aniyuzuk.R;

/**
 * Binding for the fragment_similar_products_bottom_sheet layout: the similar products list.
 */
public abstract class SimilarProductsBinding extends PlainBinding {

    public final com.velvania.shopper.custom_views.MySlowlyRecyclerview recyclerView;

    protected SimilarProductsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.velvania.shopper.custom_views.MySlowlyRecyclerview recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Set only by setViewModel and not read by this class.
     */
    protected com.velvania.shopper.app_modules.favorite.similar.SimilarProductsViewModel mViewModel;

    /** As the layout's expression would: the empty text shows while the model's emptyState is true. */
    public void setViewModel(com.velvania.shopper.app_modules.favorite.similar.SimilarProductsViewModel viewModel) {
        // Call setLifecycleOwner first, because LiveData.observe needs a non-null owner. Each call
        // adds one more observer, so calling it twice updates the text twice per change.
        mViewModel = viewModel;
        View emptyText = getRoot().findViewById(R.id.similar_products_empty_text);
        // When emptyState is true the text shows; false or null hides it with GONE, so it takes no
        // space.
        viewModel.getEmptyState().observe(getLifecycleOwner(), empty -> emptyText.setVisibility(Boolean.TRUE.equals(empty) ? View.VISIBLE : View.GONE));
    }

    public static SimilarProductsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_similar_products_bottom_sheet, null, false);
    }

}
