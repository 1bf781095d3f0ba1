package com.velvania.shopper.app_modules.product_gallery.related;

import androidx.lifecycle.p;

import com.velvania.shopper.model.ProductItem;
import com.velvania.shopper.model.Result;
import com.velvania.shopper.model.response.ProductGalleryResponseItem;

import i.t;
import i.z.d.Intrinsics;
import i.z.d.l_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Completes a related products request. Success posts the items, using an empty list when data is
 * null, and clears error and loading. Error stops loading and shows the error view.
 */
final class RelatedProductsCallback extends l_2 implements i.z.c.l_2 {
    final p relatedProducts;
    final p showErrorView;
    final p loading;

    @Override
    public Object c(Object o) {
        onResult((Result)o);
        return t.a;
    }

    public final void onResult(Result<ProductGalleryResponseItem> result) {
        Intrinsics.g(result, "result");
        if (result instanceof Result.Success) {
            ProductGalleryResponseItem response = (ProductGalleryResponseItem)((Result.Success)result).getData();
            p relatedProductsTarget = relatedProducts;
            List<ProductItem> items = response.getData();
            // Never posts null, so observers can call size() without a null check.
            relatedProductsTarget.j(items != null ? items : new ArrayList());
            showErrorView.j(Boolean.FALSE);
            loading.j(Boolean.FALSE);
        } else if (result instanceof Result.Error) {
            loading.j(Boolean.FALSE);
            showErrorView.j(Boolean.TRUE);
        }
    }

    RelatedProductsCallback(p relatedProducts, p showErrorView, p loading) {
        super(1);
        this.relatedProducts = relatedProducts;
        this.showErrorView = showErrorView;
        this.loading = loading;
    }
}
