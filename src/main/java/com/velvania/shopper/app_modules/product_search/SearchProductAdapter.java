/*
 * Binds a sectioned search result list. The adapter is built with a row layout and a header
 * layout, and the base class sends header sections to convertHead and the rest to convert. convert
 * fills an image, a title and a type label from the SearchProductModel held in each section's t
 * field. Image paths pass through encodeTurkishCharactersInUrl before loading, and getTypeLabel
 * turns the group type into a localized string resource.
 */
package com.velvania.shopper.app_modules.product_search;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvania.aniyuzuk.R;
import com.velvania.shopper.custom_views.AppTypefaces;
import com.velvania.shopper.model.enum_.SearchGroupType;
import com.velvania.shopper.model.response.SearchWordResponseItem;
import com.velvania.shopper.util.ExtensionKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Arama sonuçlarını başlıklı bölümler halinde gösteren adaptör.
 */
public final class SearchProductAdapter extends BaseSectionQuickAdapter<SearchProductSection, BaseViewHolder> {
    public SearchProductAdapter(ArrayList<SearchProductSection> items) {
        // The first layout is used for result rows and the second for header rows; the list goes
        // to the base class as given, before the null check runs.
        super(R.layout.item_search_product, R.layout.item_search_header, items);
        Intrinsics.checkNotNullParameter(items, "items");
    }

    /**
     * Returns an empty string for a null type or for any constant not listed in the switch, and
     * null when no context is given. The null check comes first because switching on a null enum
     * throws.
     */
    private final String getTypeLabel(SearchGroupType searchGroupType, Context mContext) {
        if (searchGroupType != null) {
            switch (searchGroupType) {
                case PRODUCT:
                    return mContext != null ? mContext.getString(R.string.product) : null;

                case CATEGORY:
                    return mContext != null ? mContext.getString(R.string.category) : null;

                case BRAND:
                    return mContext != null ? mContext.getString(R.string.brand) : null;

                case COMBINE:
                    return mContext != null ? mContext.getString(R.string.combine) : null;
            }
        }
        return "";
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchProductSection item) {
        // Header sections carry no model, and every field read below guards against a null model.
        SearchWordResponseItem.SearchProductModel searchProduct = item != null ? item.t : null;

        ImageView image = helper != null ? (ImageView) helper.getView(R.id.image_view) : null;
        TextView name = helper != null ? (TextView) helper.getView(R.id.name) : null;
        TextView tv_type = helper != null ? (TextView) helper.getView(R.id.tv_type) : null;

        // A missing image leaves the path null, and it is passed on as an empty string, so the
        // loader never receives null.
        String areaImagePath = searchProduct != null ? searchProduct.getImage() : null;
        if(areaImagePath != null)
            areaImagePath = ExtensionKt.encodeTurkishCharactersInUrl(areaImagePath);
        String productName = searchProduct != null ? searchProduct.getTitle() : null;

        if (name != null) name.setTypeface(AppTypefaces.getTypeface());
        if (name != null) name.setText(productName);
        // The label's own view context is used for the string lookup, so a row with a null type
        // shows an empty label.
        if (tv_type != null) tv_type.setText(getTypeLabel(searchProduct != null ? searchProduct.getType() : null, tv_type.getContext()));
        if (image != null) ExtensionKt.loadUrlWithPlaceHolder(image, areaImagePath==null ? "" : areaImagePath);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SearchProductSection item) {
        TextView tv_header = helper != null ? (TextView) helper.getView(R.id.tv_header) : null;
        // Header rows show only the header text given to the section's header constructor.
        if (tv_header != null) tv_header.setText(item != null ? item.header : null);
    }
}
