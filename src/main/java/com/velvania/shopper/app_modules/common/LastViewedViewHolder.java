package com.velvania.shopper.app_modules.common;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvania.shopper.app_modules.product_gallery.ShowcaseAdapter;
import com.velvania.shopper.model.CommonPageItem;
import com.velvania.shopper.model.ProductItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Collections;

/** The last viewed products section of a page: its header over the products its options name (newest first) in a row. */
public final class LastViewedViewHolder extends SectionHeaderViewHolder {

    public LastViewedViewHolder(View v) {
        super(v);
        // The products are shown in one horizontal row.
        recyclerView.setLayoutManager(new LinearLayoutManager(v.getContext(), RecyclerView.HORIZONTAL, false));
    }

    public void bind(CommonPageItem item, Function1<? super ProductItem, Unit> productClickListener) {
        bindHeader(item);
        // Products whose id is not in the options get index -1 and come first. Example: options
        // [7, 3] and answer order 3, 7 show 7 then 3.
        loadProducts(item, products -> {
            // The backend answers in its own order; the products are shown in the options' order.
            Collections.sort(products, (a, b) -> item.getOptions().indexOf(a.getProduct().getId()) - item.getOptions().indexOf(b.getProduct().getId()));
            ShowcaseAdapter adapter = new ShowcaseAdapter(products);
            // The position indexes the sorted list, so a tap opens the product shown there.
            adapter.setOnItemClickListener((quickAdapter, view, position) -> productClickListener.invoke(products.get(position).getProduct()));
            recyclerView.setAdapter(adapter);
            return Unit.INSTANCE;
        });
    }
}
