/*
 * Declares no view fields, only a constructor.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the fragment_hopi_select_campaign layout.
 */
public class FragmentHopiSelectCampaignBinding extends PlainBinding {

    public FragmentHopiSelectCampaignBinding(DataBindingComponent bindingComponent, View root) {
        // Forwards the component and root to PlainBinding with 0 as the third argument, and does
        // nothing else.
        super(bindingComponent, root, 0);
    }
}
