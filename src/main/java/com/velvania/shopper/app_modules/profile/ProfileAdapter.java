/*
 * Fills each profile menu row from a ProfileItem. A row gets a title with an optional description
 * in parentheses, an icon from a drawable resource id, and a small indicator shown only when the
 * item's mini-orange flag is set.
 */
package com.velvania.shopper.app_modules.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvania.aniyuzuk.R;
import com.velvania.shopper.custom_views.AppTypefaces;
import com.velvania.shopper.model.ProfileItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Profil menüsü öğelerini listeleyen adaptör.
 */
public final class ProfileAdapter extends BaseQuickAdapter<ProfileItem, BaseViewHolder> {
    public ProfileAdapter(ArrayList<ProfileItem> items) {
        super(R.layout.item_profile, items);
        Intrinsics.checkNotNullParameter(items, "items");
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfileItem item) {
        ImageView item_image = helper != null ? (ImageView) helper.getView(R.id.icon_image) : null;
        TextView item_text = helper != null ? (TextView) helper.getView(R.id.title) : null;
        ImageView new_updated_icon = helper != null ? (ImageView) helper.getView(R.id.mini_orange) : null;

        if (item_text != null) {
            item_text.setTypeface(AppTypefaces.getTypeface());
        }

        if(new_updated_icon != null) {
            // A null item counts as a false flag, so the indicator is hidden with GONE and takes
            // no layout space.
            new_updated_icon.setVisibility((item != null ? item.getHasMiniOrange() : false) ? View.VISIBLE : View.GONE);
        }

        // For title Orders and description 3 this gives "Orders (3)". With a null or empty
        // description it gives Orders followed by a single space.
        String text = (item != null ? item.getTitle() : null) + ' ' + ((item == null || item.getDescription() == null || item.getDescription().length() <= 0) ? "" : ("(" + item.getDescription() + ")"));

        if (item_text != null) { item_text.setText(text); }

        if (item_image != null) {
            Integer image = item != null ? item.getImage() : null;
            // A missing image id throws here instead of leaving the icon unset, and a null item
            // triggers the same throw.
            if(image == null) throw new NullPointerException();
            else {
                item_image.setImageResource(image);
            }
        }
    }
}
