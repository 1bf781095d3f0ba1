/*
 * Keeps the sheet's related product list as a final field and inflates the sheet layout without a
 * parent; the concrete binding that DataBindingUtil builds supplies the list.
 */
package com.velvania.shopper.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.velvania.aniyuzuk.R;

/**
 * Binding for the fragment_related_products_bottom_sheet layout: the related products list.
 */
public abstract class RelatedProductsSheetBinding extends PlainBinding {

    public final androidx.recyclerview.widget.RecyclerView relatedProductList;

    protected RelatedProductsSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView relatedProductList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.relatedProductList = relatedProductList;
    }

    /**
     * With a null parent and false, the root is not attached and gets no layout parameters from a
     * parent, so the caller must add getRoot() itself.
     */
    public static RelatedProductsSheetBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_related_products_bottom_sheet, null, false);
    }

}
