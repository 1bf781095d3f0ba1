package com.velvania.shopper.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.velvania.aniyuzuk.R;
import com.velvania.shopper.BR;
import com.velvania.shopper.model.data.CountryModel;

/**
 * Binds the item_country_region layout to ItemCountryRegionBinding: the row shows the country's
 * title.
 */
public class ItemCountryRegionBinding2 extends ItemCountryRegionBinding {

    private final TextView title;
    private boolean mDirty;

    public ItemCountryRegionBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.title = root.findViewById(R.id.title);
    }

    @Override
    public void setCountry(CountryModel country) {
        this.mCountry = country;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.country == variableId) {
            setCountry((CountryModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        title.setText(mCountry != null ? mCountry.getTitle() : null);
    }
}
