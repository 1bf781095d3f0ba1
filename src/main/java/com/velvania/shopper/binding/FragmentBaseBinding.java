/*
 * Fills ShimmerScrollBinding's constructor with views found by id on the root, in its parameter
 * order. findViewById takes each type from its slot, so a moved argument throws a
 * ClassCastException or binds the wrong view, and a missing id gives null.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velvania.aniyuzuk.R;

/**
 * Binds the fragment_base layout to ShimmerScrollBinding.
 */
public class FragmentBaseBinding extends ShimmerScrollBinding {

    public FragmentBaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
            , root.findViewById(R.id.linear_layout)
            , root.findViewById(R.id.frame_layout)
            , root.findViewById(R.id.button)
            , root.findViewById(R.id.text_view)
            , root.findViewById(R.id.relative_layout)
            , root.findViewById(R.id.material_button)
            , root.findViewById(R.id.scroll_view)
            , root.findViewById(R.id.shimmer_frame_layout));
    }
}
