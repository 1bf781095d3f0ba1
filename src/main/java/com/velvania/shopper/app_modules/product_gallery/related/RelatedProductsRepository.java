/*
 * Starts the network request for related products and routes its outcome into LiveData holders
 * supplied by the caller.
 */
package com.velvania.shopper.app_modules.product_gallery.related;

import androidx.lifecycle.MutableLiveData;

import com.velvania.shopper.ApiConfig.HeaderMapFactory;
import com.velvania.shopper.model.ProductItem;
import com.velvania.shopper.network.service.ApiClient;
import com.velvania.shopper.util.ExtensionKt;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

import java.util.HashMap;
import java.util.List;

public final class RelatedProductsRepository {
    /**
     * All four arguments must be non-null. It posts loading true and error false first, so
     * observers see a loading state before any result. Then it adds page 1, 12 items per page and
     * the given ids to the map from createParams and sends the product gallery call.
     * RelatedProductsCallback receives the same three holders and posts the final flags.
     */
    public final void fetchRelatedProducts(String productIds, MutableLiveData<List<ProductItem>> relatedProducts, MutableLiveData<Boolean> loading, MutableLiveData<Boolean> showErrorView) {
        Intrinsics.checkNotNullParameter(productIds, "productIds");
        Intrinsics.checkNotNullParameter(relatedProducts, "relatedProducts");
        Intrinsics.checkNotNullParameter(loading, "loading");
        Intrinsics.checkNotNullParameter(showErrorView, "showErrorView");
        loading.postValue(Boolean.TRUE);
        showErrorView.postValue(Boolean.FALSE);
        HashMap<String, Object> params = HeaderMapFactory.INSTANCE.createParams();
        params.put("pg", 1);
        params.put("perpage", 12);
        params.put("product_ids", productIds);
        Call call = ApiClient.getService().productGallery(params);
        Intrinsics.checkNotNullExpressionValue(call, "VelvaniaService.on().productGallery(map)");
        ExtensionKt.fetchServiceWithErrorHandling(call, new RelatedProductsCallback(relatedProducts, showErrorView, loading));
    }
}
