package com.velvania.shopper.app_modules.segmentify;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvania.aniyuzuk.R;
import com.velvania.shopper.model.CommonPageItem;
import com.velvania.shopper.model.ProductItem;
import com.velvania.shopper.util.ExtensionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

/** A recommendation widget section of a page: its header. */
public final class SegmentifyViewHolder extends RecyclerView.ViewHolder {
    private final TextView title;

    public SegmentifyViewHolder(View v) {
        super(v);
        title = v.findViewById(R.id.title);
    }

    public void bind(ArrayList<CommonPageItem> baseItems, RecyclerView.ViewHolder holder, int position, Function1<? super ProductItem, Unit> productClickListener) {
        CommonPageItem item = baseItems.get(position);
        title.setVisibility(item.is_header_visible() ? View.VISIBLE : View.GONE);
        title.setText(item.getHeader() != null ? ExtensionKt.getLocaleValueWithDefault(item.getHeader()) : null);
    }
}
