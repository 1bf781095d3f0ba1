package com.velvania.shopper.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.DataBindingComponent;

import com.velvania.aniyuzuk.R;

/**
 * Binds the item_address_field_checkbox layout: a yes/no address field, its title on the check box.
 */
public class ItemAddressFieldCheckboxBinding extends PlainBinding {
    public final CheckBox checkBox;

    /**
     * The super call tags the root first; check_box is then looked up, null if the layout lacks
     * it.
     */
    public ItemAddressFieldCheckboxBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.checkBox = root.findViewById(R.id.check_box);
    }
}
