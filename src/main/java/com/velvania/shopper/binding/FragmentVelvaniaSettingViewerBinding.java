/*
 * Finds the setting viewer's seven views under root and passes them in order to
 * FragmentSettingViewerBinding.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velvania.aniyuzuk.R;

/**
 * Binds the fragment_velvania_setting_viewer layout to FragmentSettingViewerBinding.
 */
public class FragmentVelvaniaSettingViewerBinding extends FragmentSettingViewerBinding {

    public FragmentVelvaniaSettingViewerBinding(DataBindingComponent bindingComponent, View root) {
        // The progress_bar view must be an ImageView, and close_button may be any View, to match
        // the base's parameter types. A mismatch throws ClassCastException at construction.
        super(bindingComponent, root, 0
            , root.findViewById(R.id.title)
            , root.findViewById(R.id.close_button)
            , root.findViewById(R.id.line)
            , root.findViewById(R.id.progress_bar)
            , root.findViewById(R.id.body)
            , root.findViewById(R.id.web_view)
            , root.findViewById(R.id.check_box));
    }
}
