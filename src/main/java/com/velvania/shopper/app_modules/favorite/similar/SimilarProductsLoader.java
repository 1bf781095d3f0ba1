/*
 * Resets the loading, empty and error flags, requests the first page of products in a category and
 * leaves the response to ResultHandler, which writes into the same LiveData objects.
 */
package com.velvania.shopper.app_modules.favorite.similar;

import androidx.lifecycle.MutableLiveData;

import com.velvania.shopper.ApiConfig;
import com.velvania.shopper.SettingsStore;
import com.velvania.shopper.model.IndexItem;
import com.velvania.shopper.model.response.ProductGalleryResponseItem;
import com.velvania.shopper.network.service.ApiClient;
import com.velvania.shopper.util.ExtensionKt;

import java.util.ArrayList;
import java.util.HashMap;

public final class SimilarProductsLoader {

    public final void loadSimilarProducts(String categoryId,
                                          MutableLiveData<ArrayList<IndexItem.OptionsBean>> similarProducts,
                                          MutableLiveData<Boolean> loading,
                                          MutableLiveData<Boolean> showEmptyView,
                                          MutableLiveData<Boolean> showErrorView) {
        loading.postValue(Boolean.TRUE);
        showEmptyView.postValue(Boolean.FALSE);
        showErrorView.postValue(Boolean.FALSE);
        HashMap<String, Object> map = ApiConfig.HeaderMapFactory.createParams();
        // Asks for page 1 with 12 items per page.
        map.put("pg", 1);
        map.put("perpage", 12);
        map.put("category", categoryId);
        // With the hide-out-of-stock setting on, the stock filter is added; otherwise no stock
        // parameter is sent.
        if (SettingsStore.INSTANCE.getStockOutProductHide()) {
            map.put("stock", "1");
        }
        retrofit2.Call<ProductGalleryResponseItem> call = ApiClient.getService().productGallery(map);
        // The argument order follows ResultHandler's constructor, not this method's parameter
        // order.
        ExtensionKt.fetchServiceWithErrorHandling(call, new ResultHandler(similarProducts, showEmptyView, showErrorView, loading));
    }
}
