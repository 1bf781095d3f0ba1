package com.velvania.shopper.app_modules.common;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvania.aniyuzuk.R;
import com.velvania.shopper.model.CommonPageItem;
import com.velvania.shopper.model.ProductItem;
import com.velvania.shopper.util.ExtensionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The last viewed products section of a page: its header. */
public final class LastViewedViewHolder extends RecyclerView.ViewHolder {
    private final TextView title;

    public LastViewedViewHolder(View v) {
        super(v);
        title = v.findViewById(R.id.title);
    }

    public void bind(CommonPageItem item, Function1<? super ProductItem, Unit> productClickListener) {
        title.setVisibility(item.is_header_visible() ? View.VISIBLE : View.GONE);
        title.setText(item.getHeader() != null ? ExtensionKt.getLocaleValueWithDefault(item.getHeader()) : null);
    }
}
