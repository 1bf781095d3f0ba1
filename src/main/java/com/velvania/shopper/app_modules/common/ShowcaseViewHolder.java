/*
 * Binds one page section as a vertical product list. The list gets its vertical layout once, when
 * the holder is made. Each bind looks up the page item at position and runs the shared header and
 * showcase binding on it.
 */
package com.velvania.shopper.app_modules.common;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvania.shopper.model.CommonPageItem;
import com.velvania.shopper.model.TypeItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.List;

/** A vertical product showcase section of a page: its header, its products in a list and its button. */
public final class ShowcaseViewHolder extends SectionHeaderViewHolder {

    public ShowcaseViewHolder(View v) {
        super(v);
        recyclerView.setLayoutManager(new LinearLayoutManager(v.getContext()));
    }

    public void bind(ArrayList<CommonPageItem> baseItems, RecyclerView.ViewHolder holder, int position, Function3<? super List<TypeItem>, ? super String, ? super String, Unit> filterListener) {
        CommonPageItem item = baseItems.get(position);
        bindHeader(item);
        // Shows one product across.
        bindShowcase(item, 1, filterListener);
    }
}
