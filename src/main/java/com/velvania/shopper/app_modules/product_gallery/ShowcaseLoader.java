package com.velvania.shopper.app_modules.product_gallery;

import com.velvania.shopper.model.data.ProductDetailShowcaseModel;

import i.t;
import i.z.c.l_2;

import java.util.ArrayList;

/**
 * Source of showcase lists, with separate callbacks for first load and later updates.
 */
public interface ShowcaseLoader {
    void setOnLoaded(l_2<? super ArrayList<ProductDetailShowcaseModel>, t> callback);

    void setOnUpdated(l_2<? super ArrayList<ProductDetailShowcaseModel>, t> callback);
}
