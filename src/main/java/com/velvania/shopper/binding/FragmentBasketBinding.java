/*
 * Looks up the basket screen's views by id on the inflated root, once, when the binding is built.
 * These are the list, the empty-state text, the summary block with its discount and total texts,
 * and the coupon and remove-all buttons.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velvania.aniyuzuk.R;

/**
 * Binds the fragment_basket layout: the basket's sections, its empty state and its totals.
 */
public class FragmentBasketBinding extends PlainBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerview;
    public final android.widget.TextView emptyText;
    public final android.widget.LinearLayout summaryLayout;
    public final android.widget.TextView discountText;
    public final android.widget.TextView totalText;
    public final android.widget.Button couponButton;
    public final android.widget.Button removeAllButton;

    public FragmentBasketBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // This layout's list id is recyclerview, not recycler_view as in the other layouts; a
        // lookup under any other id returns null.
        this.recyclerview = root.findViewById(R.id.recyclerview);
        this.emptyText = root.findViewById(R.id.empty_text);
        this.summaryLayout = root.findViewById(R.id.summary_layout);
        this.discountText = root.findViewById(R.id.discount_text);
        this.totalText = root.findViewById(R.id.total_text);
        this.couponButton = root.findViewById(R.id.coupon_button);
        this.removeAllButton = root.findViewById(R.id.remove_all_button);
    }
}
