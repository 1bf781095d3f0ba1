/*
 * Holds the inputs for the product detail pager. The page data model list lives in a
 * MutableLiveData, and the product id, detail URL, document info URL, product item and filter list
 * are plain fields. The three string fields start empty and their setters throw on null, so they
 * are never null. The product item and filter list start null and accept null. Changing a plain
 * field notifies no one; only the LiveData has observers.
 */
package com.velvania.shopper.app_modules.product_detail.slidable;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velvania.shopper.model.ProductItem;
import com.velvania.shopper.model.data.ProductDetailFilterItem;
import com.velvania.shopper.model.data.SlidableFragmentDataModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SlidableViewModel extends ViewModel {
    /**
     * Callers set or post the page list through the returned holder; no setter replaces the
     * holder.
     */
    private MutableLiveData<List<SlidableFragmentDataModel>> fragmentDataModels = new MutableLiveData<>();
    private String detailUrl = "";
    private String documentInfoUrl = "";
    private List<ProductDetailFilterItem> filterList;
    private String productId = "";
    private ProductItem productItem;

    public final String getDocumentInfoUrl() {
        return this.documentInfoUrl;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final List<ProductDetailFilterItem> getFilterList() {
        return this.filterList;
    }

    public final String getDetailUrl() {
        return this.detailUrl;
    }

    public final ProductItem getProductItem() {
        return this.productItem;
    }

    public final MutableLiveData<List<SlidableFragmentDataModel>> getFragmentDataModels() {
        return this.fragmentDataModels;
    }

    public final void setDocumentInfoUrl(String documentInfoUrl) {
        Intrinsics.checkNotNullParameter(documentInfoUrl, "<set-?>");
        this.documentInfoUrl = documentInfoUrl;
    }

    public final void setProductId(String productId) {
        Intrinsics.checkNotNullParameter(productId, "<set-?>");
        this.productId = productId;
    }

    public final void setFilterList(List<ProductDetailFilterItem> filterList) {
        this.filterList = filterList;
    }

    public final void setDetailUrl(String detailUrl) {
        Intrinsics.checkNotNullParameter(detailUrl, "<set-?>");
        this.detailUrl = detailUrl;
    }

    public final void setProductItem(ProductItem productItem) {
        this.productItem = productItem;
    }
}
