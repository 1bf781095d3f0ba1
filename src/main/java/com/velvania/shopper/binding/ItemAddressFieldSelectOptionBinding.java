package com.velvania.shopper.binding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.velvania.aniyuzuk.R;

/**
 * Binds the item_address_field_select_option layout: an address field's title and the spinner of its options.
 */
public class ItemAddressFieldSelectOptionBinding extends PlainBinding {
    public final TextView title;
    public final Spinner spinner;

    /**
     * spinner must be a Spinner in the layout; the implicit cast from findViewById throws
     * ClassCastException otherwise.
     */
    public ItemAddressFieldSelectOptionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.title = root.findViewById(R.id.title);
        this.spinner = root.findViewById(R.id.spinner);
    }
}
