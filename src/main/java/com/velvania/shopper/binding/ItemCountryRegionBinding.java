/*
 * Fills one country row by hand: setCountry writes the title, and subclasses only pass the root
 * through to PlainBinding.
 */
package com.velvania.shopper.binding;

import android.view.View;
import android.widget.TextView;

import com.velvania.aniyuzuk.R;
import com.velvania.shopper.model.data.CountryModel;

/**
 * Binding for the item_country_region layout: one country of the country list.
 */
public abstract class ItemCountryRegionBinding extends PlainBinding {

    protected ItemCountryRegionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Looks the title view up on every call; a null country clears its text.
     */
    public void setCountry(CountryModel country) {
        ((TextView) getRoot().findViewById(R.id.title)).setText(country != null ? country.getTitle() : null);
    }
}
