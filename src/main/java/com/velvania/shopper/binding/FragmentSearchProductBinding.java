/*
 * Gathers ten search-screen views under root and passes them in order to SearchFragmentBinding.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velvania.aniyuzuk.R;

/**
 * Binds the fragment_search_product layout to SearchFragmentBinding.
 */
public class FragmentSearchProductBinding extends SearchFragmentBinding {

    public FragmentSearchProductBinding(DataBindingComponent bindingComponent, View root) {
        // The slots are positional: the mic and the barcode each pass a layout followed by its
        // text, and reordering these without SearchFragmentBinding's parameters would wire views
        // to the wrong fields.
        super(bindingComponent, root, 0
            , root.findViewById(R.id.search_icon)
            , root.findViewById(R.id.progress_bar)
            , root.findViewById(R.id.search_edit_text)
            , root.findViewById(R.id.clear_icon)
            , root.findViewById(R.id.mic_layout)
            , root.findViewById(R.id.mic_text)
            , root.findViewById(R.id.barcode_layout)
            , root.findViewById(R.id.barcode_text)
            , root.findViewById(R.id.history_clear_text)
            , root.findViewById(R.id.results_list));
    }
}
