/*
 * Shows the section's localized header, or the discount_coupon string when there is none. A tap
 * passes the displayed text on.
 */
package com.velvania.shopper.app_modules.common;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvania.aniyuzuk.R;
import com.velvania.shopper.model.Translation;
import com.velvania.shopper.util.ExtensionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The discount coupon section of the basket: its header; a tap hands the header to the listener. */
public final class DiscountCouponViewHolder extends RecyclerView.ViewHolder {
    private final TextView title;

    public DiscountCouponViewHolder(View v) {
        super(v);
        title = v.findViewById(R.id.title);
    }

    public void bind(Function1<? super String, Unit> messageListener, Translation<String> header) {
        String text = header != null ? ExtensionKt.getLocaleValueWithDefault(header) : null;
        // Falls back to the default string when the header is null or localizes to an empty
        // string.
        title.setText(text != null && !text.isEmpty() ? text : title.getContext().getString(R.string.discount_coupon));
        itemView.setOnClickListener(v -> {
            // Passes the text as displayed, so the fallback string is passed when the header was
            // missing. A null listener makes the tap do nothing.
            if (messageListener != null) messageListener.invoke(title.getText().toString());
        });
    }
}
