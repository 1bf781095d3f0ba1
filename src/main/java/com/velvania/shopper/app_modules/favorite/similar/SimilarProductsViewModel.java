/*
 * Holds the similar-products list and the empty flag, and forwards load requests to a
 * SimilarProductsLoader together with the loading and error flags from BaseViewModel.
 */
package com.velvania.shopper.app_modules.favorite.similar;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velvania.shopper.model.IndexItem;
import com.velvania.shopper.ui.base.BaseViewModel;

import java.util.ArrayList;

public final class SimilarProductsViewModel extends BaseViewModel {
    private final MutableLiveData<Boolean> emptyState = new MutableLiveData<>();
    private final SimilarProductsLoader loader = new SimilarProductsLoader();
    private final MutableLiveData<ArrayList<IndexItem.OptionsBean>> products = new MutableLiveData<>();

    public SimilarProductsViewModel() {
        // Starts false, so the fragment's isIdle does not read this flag as busy before the first
        // result.
        this.emptyState.setValue(Boolean.FALSE);
    }

    public final LiveData<Boolean> getEmptyState() {
        return this.emptyState;
    }

    public final LiveData<ArrayList<IndexItem.OptionsBean>> getProducts() {
        return this.products;
    }

    public final void loadProducts(String categoryId) {
        // Every call posts new values into the same LiveData objects, so observers stay attached
        // across retries.
        this.loader.loadSimilarProducts(categoryId, this.products, getLoading(), this.emptyState, getShowErrorView());
    }
}
