/*
 * Holds only the sheet's root view, with no child fields; any variable set on it is refused and no
 * bindings ever run.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the personalization_bottom_sheet_dialog layout.
 */
public class PersonalizationBottomSheetDialogBinding extends PlainBinding {

    public PersonalizationBottomSheetDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
