/*
 * Finds the name, e-mail and phone inputs and the save button by id on the inflated root in the
 * constructor, passing a local field count of zero. An id absent from the layout leaves that field
 * null, so readers must check it.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velvania.aniyuzuk.R;

/**
 * Binds the fragment_customer_information_management layout: the customer's name, e-mail and phone and the save button.
 */
public class FragmentCustomerInformationManagementBinding extends PlainBinding {

    public final android.widget.EditText nameEditText;
    public final android.widget.EditText emailEditText;
    public final android.widget.EditText phoneEditText;
    public final android.widget.Button saveButton;

    public FragmentCustomerInformationManagementBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.nameEditText = root.findViewById(R.id.name_edit_text);
        this.emailEditText = root.findViewById(R.id.email_edit_text);
        this.phoneEditText = root.findViewById(R.id.phone_edit_text);
        this.saveButton = root.findViewById(R.id.save_button);
    }
}
