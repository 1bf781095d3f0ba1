package com.velvania.shopper.app_modules.common;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvania.aniyuzuk.R;
import com.velvania.shopper.app_modules.product_gallery.GalleryShowcaseLoader;
import com.velvania.shopper.app_modules.showcase.ProductShowcaseAdapter;
import com.velvania.shopper.model.CommonPageItem;
import com.velvania.shopper.model.IndexItem;
import com.velvania.shopper.model.TypeItem;
import com.velvania.shopper.model.data.ProductDetailShowcaseModel;
import com.velvania.shopper.util.ExtensionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.List;

/**
 * A page section: its header (the title in the section's language, hidden when the section says so)
 * and, in a product section, the products its options name in its list.
 */
public abstract class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
    private final TextView title;
    protected final RecyclerView recyclerView;
    private final Button button;
    /**
     * The joined ids of this holder's last request; null until the first, so the first bind always
     * asks.
     */
    private String loadedIds;

    protected SectionHeaderViewHolder(View v) {
        super(v);
        title = v.findViewById(R.id.title);
        recyclerView = v.findViewById(R.id.recyclerview);
        button = v.findViewById(R.id.button);
    }

    protected final void bindHeader(CommonPageItem item) {
        // The title is hidden, not removed: its text is still set below and read by the button.
        title.setVisibility(item.is_header_visible() ? View.VISIBLE : View.GONE);
        title.setText(item.getHeader() != null ? ExtensionKt.getLocaleValueWithDefault(item.getHeader()) : null);
    }

    /**
     * Shows the products, visibleCount across, each opening its detail when tapped; the section's
     * button hands their ids and the section's title to filterListener.
     */
    protected final void bindShowcase(CommonPageItem item, int visibleCount, Function3<? super List<TypeItem>, ? super String, ? super String, Unit> filterListener) {
        // On an early return the adapter set by an earlier load stays, so the section keeps its
        // products.
        String ids = loadProducts(item, products -> {
            ArrayList<IndexItem.OptionsBean> options = new ArrayList<>();
            for (ProductDetailShowcaseModel product : products) options.add(IndexItem.Companion.toIndexItemBean(product.getProduct()));
            recyclerView.setAdapter(new ProductShowcaseAdapter(options, visibleCount, itemView.getContext(), 8, position -> Unit.INSTANCE));
            return Unit.INSTANCE;
        });
        button.setVisibility(item.isButton() ? View.VISIBLE : View.GONE);
        button.setText(item.getButtonText() != null ? ExtensionKt.getLocaleValueWithDefault(item.getButtonText()) : null);
        // Hands over an empty type list, the title as it reads now and the ids joined when this
        // bind ran.
        button.setOnClickListener(v -> filterListener.invoke(new ArrayList<>(), title.getText().toString(), ids));
    }

    /** Asks for the products the section's options name, through the gallery's showcase call, unless this holder already did; returns their ids. */
    protected final String loadProducts(CommonPageItem item, Function1<ArrayList<ProductDetailShowcaseModel>, Unit> onLoaded) {
        // Options "12" and "40" give "12,40"; no options give an empty string, which is still
        // asked for once.
        String ids = item.getOptions() != null ? TextUtils.join(",", item.getOptions()) : "";
        // Each cart change redraws the page: a holder already showing these products doesn't ask for them again.
        if (ids.equals(loadedIds)) return ids;
        // Recorded before the request, so a redraw while it runs doesn't ask again. Nothing here
        // clears it, so this holder never asks again for the same ids.
        loadedIds = ids;
        // A new loader for every request; onLoaded fills this holder's list.
        GalleryShowcaseLoader loader = new GalleryShowcaseLoader();
        loader.setOnLoaded(onLoaded);
        loader.load(ids);
        return ids;
    }
}
