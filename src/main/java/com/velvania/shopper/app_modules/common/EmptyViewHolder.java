package com.velvania.shopper.app_modules.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A section a page does not show. */
public final class EmptyViewHolder extends RecyclerView.ViewHolder {

    /**
     * Holds the given view and binds nothing.
     */
    public EmptyViewHolder(View v) {
        super(v);
    }
}
