/*
 * Finds a comment row's four views once by id and keeps them in final fields for callers to fill;
 * PlainBinding never writes to them.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velvania.aniyuzuk.R;

/**
 * Binds the item_product_detail_comment layout: a comment's writer, date, rating and text.
 */
public class ItemProductDetailCommentBinding extends PlainBinding {

    public final android.widget.TextView name;
    public final android.widget.TextView date;
    public final androidx.appcompat.widget.AppCompatRatingBar ratingBar;
    public final android.widget.TextView comment;

    /**
     * Each field is null if the root has no view with that id, since findViewById returns null.
     */
    public ItemProductDetailCommentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.name = root.findViewById(R.id.name);
        this.date = root.findViewById(R.id.date);
        this.ratingBar = root.findViewById(R.id.rating_bar);
        this.comment = root.findViewById(R.id.comment);
    }
}
