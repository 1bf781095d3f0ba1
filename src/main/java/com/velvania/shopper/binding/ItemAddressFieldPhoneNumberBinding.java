/*
 * Keeps the title label and the phone number input of one address field row, each found once by id
 * in the given root. As a PlainBinding it never writes to them, so callers fill both.
 */
package com.velvania.shopper.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.velvania.aniyuzuk.R;

/**
 * Binds the item_address_field_phone_number layout: an address field's title and its input.
 */
public class ItemAddressFieldPhoneNumberBinding extends PlainBinding {
    public final TextView title;
    public final EditText editText;

    public ItemAddressFieldPhoneNumberBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A field stays null if the root holds no view with that id, since findViewById returns
        // null.
        this.title = root.findViewById(R.id.title);
        this.editText = root.findViewById(R.id.edit_text);
    }
}
