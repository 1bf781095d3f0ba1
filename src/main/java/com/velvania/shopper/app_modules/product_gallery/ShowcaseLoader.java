/*
 * Declares two setters, each taking a callback that receives an ArrayList of showcase models: one
 * for the loaded case and one for the updated case.
 */
package com.velvania.shopper.app_modules.product_gallery;

import com.velvania.shopper.model.data.ProductDetailShowcaseModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public interface ShowcaseLoader {
    void setOnLoaded(Function1<? super ArrayList<ProductDetailShowcaseModel>, Unit> callback);

    void setOnUpdated(Function1<? super ArrayList<ProductDetailShowcaseModel>, Unit> callback);
}
