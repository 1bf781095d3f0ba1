package com.velvania.shopper.app_modules.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The coupon rain section of a page; a tap runs the page's reload. */
public final class KuponYagmuruViewHolder extends RecyclerView.ViewHolder {

    public KuponYagmuruViewHolder(View v) {
        super(v);
    }

    /**
     * Each bind replaces the click listener. A null action makes the tap do nothing; in the basket
     * the action fetches the cart again.
     */
    public void bind(Function0<Unit> reloadAction) {
        itemView.setOnClickListener(v -> {
            if (reloadAction != null) reloadAction.invoke();
        });
    }
}
