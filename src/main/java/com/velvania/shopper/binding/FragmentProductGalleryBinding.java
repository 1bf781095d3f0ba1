/*
 * Passes ten views found under root, plus a null, by position to SwipeRefreshRecyclerBinding.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velvania.aniyuzuk.R;

/**
 * Binds the fragment_product_gallery layout to SwipeRefreshRecyclerBinding. The included toolbar
 * has no binding of its own, so toolbarInclude is null.
 */
public class FragmentProductGalleryBinding extends SwipeRefreshRecyclerBinding {

    public FragmentProductGalleryBinding(DataBindingComponent bindingComponent, View root) {
        // The null fills the fourth slot, so any code reading that field from this binding must
        // handle null. The slots are positional, so adding or removing a view means changing this
        // list and SwipeRefreshRecyclerBinding's parameters in step.
        super(bindingComponent, root, 0
            , root.findViewById(R.id.coordinator_layout)
            , root.findViewById(R.id.image_view)
            , root.findViewById(R.id.image_view2)
            , null
            , root.findViewById(R.id.recycler_view)
            , root.findViewById(R.id.view)
            , root.findViewById(R.id.frame_layout)
            , root.findViewById(R.id.image_view3)
            , root.findViewById(R.id.shimmer_frame_layout)
            , root.findViewById(R.id.swipe_refresh)
            , root.findViewById(R.id.relative_layout));
    }
}
