/*
 * Wraps the base bottom sheet's inflated root with no view fields, handing PlainBinding a local
 * field count of zero.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the fragment_base_bottom_sheet layout.
 */
public class FragmentBaseBottomSheetBinding extends PlainBinding {

    public FragmentBaseBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
