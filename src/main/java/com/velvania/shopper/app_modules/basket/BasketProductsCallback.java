/*
 * Two-step callback: loadShowcase takes product items and a Kotlin listener that receives a list
 * of showcase models, and onComplete takes no arguments.
 */
package com.velvania.shopper.app_modules.basket;

import com.velvania.shopper.model.ProductItem;
import com.velvania.shopper.model.data.ProductDetailShowcaseModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public interface BasketProductsCallback {
    void loadShowcase(List<ProductItem> items, Function1<? super ArrayList<ProductDetailShowcaseModel>, Unit> listener);
    void onComplete();
}
