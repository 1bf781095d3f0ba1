/*
 * Looks up the e-mail and password inputs and the login button by id on the inflated root when the
 * binding is built. An id absent from the layout leaves its field null, and PlainBinding gets a
 * local field count of zero.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velvania.aniyuzuk.R;

/**
 * Binds the activity_login layout: e-mail, password and the login button.
 */
public class ActivityLoginBinding extends PlainBinding {

    public final android.widget.EditText emailEditText;
    public final android.widget.EditText passwordEditText;
    public final android.widget.Button loginButton;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.emailEditText = root.findViewById(R.id.email_edit_text);
        this.passwordEditText = root.findViewById(R.id.password_edit_text);
        this.loginButton = root.findViewById(R.id.login_button);
    }
}
