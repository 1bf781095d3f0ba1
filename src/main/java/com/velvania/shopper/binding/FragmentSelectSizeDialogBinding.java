package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the fragment_select_size_dialog layout.
 */
public class FragmentSelectSizeDialogBinding extends PlainBinding {

    /**
     * The layout exposes no views or variables here; only the root is tagged.
     */
    public FragmentSelectSizeDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
