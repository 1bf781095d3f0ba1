/*
 * Holds the address list screen's add button and address RecyclerView, each looked up by id on the
 * inflated root in the constructor. An id missing from the layout leaves its field null.
 */
package com.velvania.shopper.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.velvania.aniyuzuk.R;

/**
 * Binds the fragment_address_list layout: the add button and the addresses list.
 */
public class FragmentAddressListBinding extends PlainBinding {
    public final Button addAddressButton;
    public final RecyclerView recyclerView;

    public FragmentAddressListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.addAddressButton = root.findViewById(R.id.add_address_button);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }
}
