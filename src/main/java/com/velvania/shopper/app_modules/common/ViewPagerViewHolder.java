package com.velvania.shopper.app_modules.common;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvania.aniyuzuk.R;
import com.velvania.shopper.model.CommonPageItem;
import com.velvania.shopper.model.TypeItem;
import com.velvania.shopper.util.ExtensionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.List;

/** A horizontal product showcase section of a page: its header. */
public final class ViewPagerViewHolder extends RecyclerView.ViewHolder {
    private final TextView title;

    public ViewPagerViewHolder(View v) {
        super(v);
        title = v.findViewById(R.id.title);
    }

    public void bind(ArrayList<CommonPageItem> baseItems, RecyclerView.ViewHolder holder, int position, Function3<? super List<TypeItem>, ? super String, ? super String, Unit> filterListener) {
        CommonPageItem item = baseItems.get(position);
        title.setVisibility(item.is_header_visible() ? View.VISIBLE : View.GONE);
        title.setText(item.getHeader() != null ? ExtensionKt.getLocaleValueWithDefault(item.getHeader()) : null);
    }
}
