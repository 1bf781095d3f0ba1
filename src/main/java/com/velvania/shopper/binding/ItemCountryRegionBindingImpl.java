/*
 * Instantiable country row binding that adds no views or state; it passes the root with no
 * observed fields, so setCountry does everything.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the item_country_region layout to ItemCountryRegionBinding.
 */
public class ItemCountryRegionBindingImpl extends ItemCountryRegionBinding {

    public ItemCountryRegionBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
