/*
 * Writes product gallery arguments into a caller's Bundle under fixed string keys.
 */
package com.velvania.shopper.app_modules.product_gallery;

import android.os.Bundle;

import com.velvania.shopper.model.response.SearchWordResponseItem;

import java.util.ArrayList;
import java.util.HashMap;

public final class ProductGalleryBundles {
    /**
     * Public entry point taking raw map and list types; it forwards every argument unchanged to
     * putGalleryExtras, which changes the given bundle in place.
     */
    public static final void putGalleryArguments(Bundle bundle, String actionType, String actionId, String header, String hierarchy, String previousPage, HashMap multiType, String productListType, ArrayList wawLabsList) {
        ProductGalleryBundles.putGalleryExtras(bundle, actionType, actionId, header, hierarchy, previousPage, multiType, productListType, wawLabsList);
    }

    /**
     * Action type, action id, header, multi type and product list type are written only when
     * non-null, so a null leaves any earlier value under that key. Hierarchy, previous page and
     * the list are always written, so a null there stores a null entry and replaces an earlier
     * value.
     */
    private static final void putGalleryExtras(Bundle bundle, String actionType, String actionId, String header, String hierarchy, String previousPage, HashMap<String, Object> multiType, String productListType, ArrayList<SearchWordResponseItem.SearchProductModel> wawLabsList) {
        if (actionType != null) {
            bundle.putString("action_type", actionType);
        }
        if (actionId != null) {
            bundle.putString("action_id", actionId);
        }
        if (header != null) {
            bundle.putString("header", header);
        }
        bundle.putString("hierarchy", hierarchy);
        bundle.putString("previous_page", previousPage);
        if (multiType != null) {
            bundle.putSerializable("multi_type", multiType);
        }
        if (productListType != null) {
            bundle.putString("product_list_type", productListType);
        }
        bundle.putSerializable("waw_labs_list", wawLabsList);
    }
}
