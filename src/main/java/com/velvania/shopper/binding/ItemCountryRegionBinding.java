package com.velvania.shopper.binding;

import android.view.View;

/**
 * Binding for the item_country_region layout: one country of the country list.
 */
public abstract class ItemCountryRegionBinding extends PlainBinding {

    protected com.velvania.shopper.model.data.CountryModel mCountry;

    protected ItemCountryRegionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setCountry(com.velvania.shopper.model.data.CountryModel country);

}
