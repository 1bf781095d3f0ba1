package com.velvania.shopper.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.velvania.aniyuzuk.R;

/**
 * Binds the fragment_address_detail layout: the form's title, the container of its field rows and the save button.
 */
public class FragmentAddressDetailBinding extends PlainBinding {
    public final TextView title;
    public final LinearLayout fieldContainer;
    public final Button saveButton;

    public FragmentAddressDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.title = root.findViewById(R.id.title);
        // If the layout lacks field_container, this is null, and adding field rows to it would
        // throw NullPointerException.
        this.fieldContainer = root.findViewById(R.id.field_container);
        this.saveButton = root.findViewById(R.id.save_button);
    }
}
