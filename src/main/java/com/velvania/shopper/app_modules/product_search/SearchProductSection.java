/*
 * Wraps either a header string or a SearchProductModel so both kinds of row can share one list in
 * the search adapter.
 */
package com.velvania.shopper.app_modules.product_search;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.velvania.shopper.model.response.SearchWordResponseItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Arama listesindeki bir başlık ya da ürün öğesi.
 */
public final class SearchProductSection extends SectionEntity<SearchWordResponseItem.SearchProductModel> {
    public SearchProductSection(final boolean isHeader, final String header) {
        super(isHeader, header);
    }

    /**
     * Builds a result row; a null model is rejected with an exception after the base constructor
     * has stored it.
     */
    public SearchProductSection(SearchWordResponseItem.SearchProductModel item) {
        super(item);
        Intrinsics.checkNotNullParameter(item, "item");
    }
}
