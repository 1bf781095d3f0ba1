package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velvania.aniyuzuk.R;

/**
 * Binds the fragment_order_return layout: the order's products and the button that sends the return.
 */
public class FragmentOrderReturnBinding extends PlainBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.Button returnButton;

    /**
     * Both views are found once by id. A missing id leaves its field null.
     */
    public FragmentOrderReturnBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.returnButton = root.findViewById(R.id.return_button);
    }
}
