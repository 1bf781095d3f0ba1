package com.velvania.shopper.app_modules.common;

import android.view.View;

import com.velvania.shopper.model.CommonPageItem;
import com.velvania.shopper.model.ProductItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The last viewed products section of a page: its header. */
public final class LastViewedViewHolder extends SectionHeaderViewHolder {

    public LastViewedViewHolder(View v) {
        super(v);
    }

    public void bind(CommonPageItem item, Function1<? super ProductItem, Unit> productClickListener) {
        bindHeader(item);
    }
}
