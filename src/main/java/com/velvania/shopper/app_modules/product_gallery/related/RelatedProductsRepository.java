package com.velvania.shopper.app_modules.product_gallery.related;

import androidx.lifecycle.p;

import com.velvania.shopper.HeaderMapFactory;
import com.velvania.shopper.model.ProductItem;
import com.velvania.shopper.network.service.ApiClient;
import com.velvania.shopper.util.ExtensionKt;

import i.z.d.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class RelatedProductsRepository {
    /**
     * Marks loading on and clears the error before the request. It always asks for page 1 with 12
     * items, filtered by the comma-free id string passed in.
     */
    public final void fetchRelatedProducts(String productIds, p<List<ProductItem>> relatedProducts, p<Boolean> loading, p<Boolean> showErrorView) {
        Intrinsics.g(productIds, "productIds");
        Intrinsics.g(relatedProducts, "relatedProducts");
        Intrinsics.g(loading, "loading");
        Intrinsics.g(showErrorView, "showErrorView");
        loading.j(Boolean.TRUE);
        showErrorView.j(Boolean.FALSE);
        HashMap<String, Object> params = HeaderMapFactory.INSTANCE.createParams();
        params.put("pg", 1);
        params.put("perpage", 12);
        params.put("product_ids", productIds);
        o.b call = ApiClient.on$default(ApiClient.INSTANCE, null, 1, null).productGallery(params);
        Intrinsics.c(call, "VelvaniaService.on().productGallery(map)");
        ExtensionKt.fetchServiceWithErrorHandling(call, new RelatedProductsCallback(relatedProducts, showErrorView, loading));
    }
}
