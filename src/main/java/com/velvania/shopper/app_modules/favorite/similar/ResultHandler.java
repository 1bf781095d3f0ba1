/*
 * Turns the outcome of the similar-products request into updates on four LiveData objects owned by
 * the caller. The loader builds it with those targets and passes it to the request helper, which
 * calls invoke with a Result; invoke casts the Result and delegates to handleResult. A success
 * posts either an empty list with the empty view or the converted products, then clears loading.
 * An error clears loading and shows the error view, and any other Result subtype posts nothing.
 */
package com.velvania.shopper.app_modules.favorite.similar;

import androidx.lifecycle.MutableLiveData;

import com.velvania.shopper.model.IndexItem;
import com.velvania.shopper.model.ProductItem;
import com.velvania.shopper.model.Result;
import com.velvania.shopper.model.response.ProductGalleryResponseItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

final class ResultHandler extends Lambda implements Function1 {
    final MutableLiveData loading;
    final MutableLiveData showEmptyView;
    final MutableLiveData showErrorView;
    final MutableLiveData similarProducts;

    @Override
    public Object invoke(Object result) {
        handleResult((Result) result);
        return Unit.INSTANCE;
    }

    /**
     * The argument order differs from the field order: products, empty, error, loading.
     */
    ResultHandler(MutableLiveData similarProducts, MutableLiveData showEmptyView, MutableLiveData showErrorView, MutableLiveData loading) {
        // Declares arity 1 to the Kotlin Lambda base class, matching the single Result argument.
        super(1);
        this.similarProducts = similarProducts;
        this.showEmptyView = showEmptyView;
        this.showErrorView = showErrorView;
        this.loading = loading;
    }

    // Fewer than two products counts as an empty result
    public final void handleResult(Result<ProductGalleryResponseItem> result) {
        if (result instanceof Result.Success) {
            ProductGalleryResponseItem productGalleryResponseItem = ((Result.Success<ProductGalleryResponseItem>) result).getData();
            List items = productGalleryResponseItem.getData();
            // A null data list counts as zero items. For example, one product gives 1 < 2, so an
            // empty list and the empty view are posted instead of a single card.
            if ((items != null ? items.size() : 0) < 2) {
                this.similarProducts.postValue(new ArrayList());
                this.showEmptyView.postValue(Boolean.TRUE);
                this.showErrorView.postValue(Boolean.FALSE);
            } else {
                Iterable data = productGalleryResponseItem.getData();
                if (data == null) {
                    data = new ArrayList();
                }
                ArrayList indexItems = new ArrayList();
                for (Object product : data) {
                    // Each ProductItem is converted for the showcase adapter; the cast throws if
                    // the response list holds any other type.
                    indexItems.add(IndexItem.Companion.toIndexItemBean((ProductItem) product));
                }
                this.similarProducts.postValue(indexItems);
                this.showEmptyView.postValue(Boolean.FALSE);
                this.showErrorView.postValue(Boolean.FALSE);
            }
            // Posted after the content flags in both success branches.
            this.loading.postValue(Boolean.FALSE);
        } else if (result instanceof Result.Error) {
            this.loading.postValue(Boolean.FALSE);
            this.showEmptyView.postValue(Boolean.FALSE);
            this.showErrorView.postValue(Boolean.TRUE);
        }
    }
}
