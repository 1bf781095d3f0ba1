/*
 * Handles the result of the related products request by posting to three LiveData holders given at
 * construction: the product list, the error view flag and the loading flag.
 */
package com.velvania.shopper.app_modules.product_gallery.related;

import androidx.lifecycle.MutableLiveData;

import com.velvania.shopper.model.ProductItem;
import com.velvania.shopper.model.Result;
import com.velvania.shopper.model.response.ProductGalleryResponseItem;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

final class RelatedProductsCallback extends Lambda implements kotlin.jvm.functions.Function1 {
    final MutableLiveData relatedProducts;
    final MutableLiveData showErrorView;
    final MutableLiveData loading;

    /**
     * Used as a one-argument function; it casts the argument to Result, so any other type throws
     * ClassCastException.
     */
    @Override
    public Object invoke(Object o) {
        onResult((Result)o);
        return Unit.INSTANCE;
    }

    /**
     * On success, posts the response's product list, or an empty list when it is null, then clears
     * the error and loading flags. On error, clears loading and shows the error view, and leaves
     * the list unchanged. Any other Result subtype posts nothing. postValue lets this run off the
     * main thread.
     */
    public final void onResult(Result<ProductGalleryResponseItem> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        if (result instanceof Result.Success) {
            ProductGalleryResponseItem response = (ProductGalleryResponseItem)((Result.Success)result).getData();
            List<ProductItem> items = response.getData();
            relatedProducts.postValue(items != null ? items : new ArrayList());
            showErrorView.postValue(Boolean.FALSE);
            loading.postValue(Boolean.FALSE);
        } else if (result instanceof Result.Error) {
            loading.postValue(Boolean.FALSE);
            showErrorView.postValue(Boolean.TRUE);
        }
    }

    RelatedProductsCallback(MutableLiveData relatedProducts, MutableLiveData showErrorView, MutableLiveData loading) {
        super(1);
        this.relatedProducts = relatedProducts;
        this.showErrorView = showErrorView;
        this.loading = loading;
    }
}
