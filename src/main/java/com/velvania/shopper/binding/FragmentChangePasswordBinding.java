/*
 * Finds the current and new password inputs and the save button by id on the inflated root when
 * constructed. It passes PlainBinding a local field count of zero, and an id absent from the
 * layout leaves that field null.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velvania.aniyuzuk.R;

/**
 * Binds the fragment_change_password layout: the current and the new password and the save button.
 */
public class FragmentChangePasswordBinding extends PlainBinding {

    public final android.widget.EditText currentPasswordEditText;
    public final android.widget.EditText newPasswordEditText;
    public final android.widget.Button saveButton;

    public FragmentChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.currentPasswordEditText = root.findViewById(R.id.current_password_edit_text);
        this.newPasswordEditText = root.findViewById(R.id.new_password_edit_text);
        this.saveButton = root.findViewById(R.id.save_button);
    }
}
