/*
 * Builds the profile binding by looking up each of the fourteen view ids under root and passing
 * the results, in parameter order, to FragmentProfileBinding.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velvania.aniyuzuk.R;

/**
 * Binds the fragment_profile layout to FragmentProfileBinding.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    public FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Each findViewById result takes its type from the matching parameter, so a view whose
        // class differs from that parameter throws ClassCastException at construction, while a
        // missing id passes null.
        super(bindingComponent, root, 0
            , root.findViewById(R.id.toolbar)
            , root.findViewById(R.id.account_container)
            , root.findViewById(R.id.user_name_text_view)
            , root.findViewById(R.id.welcome_container)
            , root.findViewById(R.id.login_button)
            , root.findViewById(R.id.language_currency_container)
            , root.findViewById(R.id.language_and_currency_title)
            , root.findViewById(R.id.ll_country)
            , root.findViewById(R.id.country_icon)
            , root.findViewById(R.id.pb_country_icon)
            , root.findViewById(R.id.country_button)
            , root.findViewById(R.id.language_button)
            , root.findViewById(R.id.currency_button)
            , root.findViewById(R.id.recycler_view));
    }
}
