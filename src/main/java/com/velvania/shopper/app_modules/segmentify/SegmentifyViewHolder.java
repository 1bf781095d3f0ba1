/*
 * Stands in for the recommendation widget: its recommendations come from an outside service
 * (Segmentify) that can't be had here, so the section shows its header and no products.
 */
package com.velvania.shopper.app_modules.segmentify;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvania.shopper.app_modules.common.SectionHeaderViewHolder;
import com.velvania.shopper.model.CommonPageItem;
import com.velvania.shopper.model.ProductItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

/** A recommendation widget section of a page: its header. */
public final class SegmentifyViewHolder extends SectionHeaderViewHolder {

    public SegmentifyViewHolder(View v) {
        super(v);
    }

    /**
     * position must be a valid index into baseItems, or get throws. Only the header is bound, so
     * holder and productClickListener take no part in what is shown.
     */
    public void bind(ArrayList<CommonPageItem> baseItems, RecyclerView.ViewHolder holder, int position, Function1<? super ProductItem, Unit> productClickListener) {
        CommonPageItem item = baseItems.get(position);
        bindHeader(item);
    }
}
