package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velvania.aniyuzuk.R;

/**
 * Binds the fragment_comment_list layout: the comments and the text shown when there are none.
 */
public class FragmentCommentListBinding extends PlainBinding {

    /**
     * Null if the layout has no view with this id.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView emptyText;

    /**
     * Both views are found once by id. The list and the empty text are separate views, so showing
     * one and hiding the other is left to the caller.
     */
    public FragmentCommentListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.emptyText = root.findViewById(R.id.empty_text);
    }
}
