/*
 * Binds one page section as a horizontal product row. The list gets its horizontal, not reversed,
 * layout once, when the holder is made. Each bind looks up the page item at position and runs the
 * shared header and showcase binding on it.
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

/** A horizontal product showcase section of a page: its header, its products in a row and its button. */
public final class ViewPagerViewHolder extends SectionHeaderViewHolder {

    public ViewPagerViewHolder(View v) {
        super(v);
        recyclerView.setLayoutManager(new LinearLayoutManager(v.getContext(), RecyclerView.HORIZONTAL, false));
    }

    public void bind(ArrayList<CommonPageItem> baseItems, RecyclerView.ViewHolder holder, int position, Function3<? super List<TypeItem>, ? super String, ? super String, Unit> filterListener) {
        CommonPageItem item = baseItems.get(position);
        bindHeader(item);
        // Passes two as the showcase's count of products shown across.
        bindShowcase(item, 2, filterListener);
    }
}
