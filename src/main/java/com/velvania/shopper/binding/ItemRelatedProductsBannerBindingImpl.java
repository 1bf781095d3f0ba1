/*
 * Instantiable banner binding: it finds the card, image, error frame and error text by id and
 * passes them up, with no observed fields.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velvania.aniyuzuk.R;

/**
 * Binds the item_related_products_banner layout to ItemRelatedProductsBannerBinding.
 */
public class ItemRelatedProductsBannerBindingImpl extends ItemRelatedProductsBannerBinding {

    public ItemRelatedProductsBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The four lookups must keep the parent's parameter order: card, image, frame, text.
        super(bindingComponent, root, 0
            , root.findViewById(R.id.cv_root)
            , root.findViewById(R.id.img_banner)
            , root.findViewById(R.id.frm_error_view)
            , root.findViewById(R.id.tv_error_view));
    }
}
