/*
 * Finds the coupon view once, and on bind writes the item's localized header into it, or null when
 * the item has no header.
 */
package com.velvania.shopper.app_modules.common;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvania.aniyuzuk.R;
import com.velvania.shopper.model.CommonPageItem;
import com.velvania.shopper.model.response.GetCartResponseItem.DataBean;
import com.velvania.shopper.util.ExtensionKt;

/** The favour coupon section of the basket: its header in the coupon view. */
public final class FavorCouponViewHolder extends RecyclerView.ViewHolder {
    private final TextView couponView;

    public FavorCouponViewHolder(View v) {
        super(v);
        couponView = v.findViewById(R.id.coupon_view);
    }

    public View getCouponView() {
        return couponView;
    }

    /**
     * Writes through the holder argument rather than this instance, and a null header clears the
     * text.
     */
    public void bind(CommonPageItem item, FavorCouponViewHolder holder, DataBean cartData) {
        holder.couponView.setText(item.getHeader() != null ? ExtensionKt.getLocaleValueWithDefault(item.getHeader()) : null);
    }
}
