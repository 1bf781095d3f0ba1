package com.velvania.shopper.app_modules.common;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvania.aniyuzuk.R;
import com.velvania.shopper.model.CommonPageItem;
import com.velvania.shopper.util.ExtensionKt;

/** A page section shown as its header: the title in the section's language, hidden when the section says so. */
public abstract class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
    private final TextView title;

    protected SectionHeaderViewHolder(View v) {
        super(v);
        title = v.findViewById(R.id.title);
    }

    protected final void bindHeader(CommonPageItem item) {
        title.setVisibility(item.is_header_visible() ? View.VISIBLE : View.GONE);
        title.setText(item.getHeader() != null ? ExtensionKt.getLocaleValueWithDefault(item.getHeader()) : null);
    }
}
