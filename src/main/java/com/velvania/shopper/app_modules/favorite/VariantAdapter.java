/*
 * Renders a product's variants as a row of selectable cards, either image cards or text cards, and
 * reports the chosen variant through OnVariantClickListener. The constructor may preselect a
 * variant and call the listener before any view exists. After that, each click clears every
 * variant's selected flag, sets the tapped one, redraws all rows and calls the listener. The card
 * type comes from checkAllHaveImages, which reads the variant-as-photo setting and each variant's
 * image URL, and the same type is used for every row. Out-of-stock rows get an out-of-stock marker
 * and, depending on the stock alarm tag's position detail, a tinted alarm frame.
 */
package com.velvania.shopper.app_modules.favorite;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velvania.aniyuzuk.R;
import com.velvania.shopper.SettingsStore;
import com.velvania.shopper.custom_views.AppTypefaces;
import com.velvania.shopper.model.VariantItem;
import com.velvania.shopper.util.ColorsAndBackgrounds;

import java.util.List;

public class VariantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter keeps the caller's list reference and stores selection inside the VariantItem
     * objects themselves, so the caller's items see every selection change.
     */
    private List<VariantItem> variants;
    private final OnVariantClickListener listener;
    /**
     * Starts true and is only ever set to false, so once one check fails every later call of
     * checkAllHaveImages returns false for this adapter.
     */
    private boolean allVariantsHaveImages = true;

    /**
     * firstTypeId must be non-null, because equals is called on it when auto-select is on. With
     * auto-select on, the first variant whose type id matches is selected without checking stock,
     * and an empty id or "0" selects nothing. With auto-select off, a single variant is
     * preselected only when it is in stock, so a lone out-of-stock variant stays unselected. In
     * both cases the listener is called from inside the constructor.
     */
    public VariantAdapter(String firstTypeId, List<VariantItem> variants, final OnVariantClickListener listener) {
        this.variants = variants;
        this.listener = listener;

        if (SettingsStore.INSTANCE.getAutoSelectFirstVariant()) {
            if (!firstTypeId.equals("") && !firstTypeId.isEmpty() && !firstTypeId.equals("0")) {
                for (int i = 0; i < variants.size(); i++) {
                    if (variants.get(i).getType_id().equals(firstTypeId)) {
                        variants.get(i).setSelected(true);

                        listener.onVariantSelected(variants.get(i));
                        break;
                    }
                }
            }
        } else {
            if (variants.size() == 1) {
                if (variants.get(0).getIn_stock()) {
                    variants.get(0).setSelected(true);

                    listener.onVariantSelected(variants.get(0));
                }
            }
        }
    }

    // Variants are shown as images only when the setting allows it and every variant has an image
    private boolean checkAllHaveImages() {
        // An empty list skips the loop and returns the field's current value, which is true on a
        // fresh adapter.
        for (int i = 0; i < variants.size(); i++) {
            String imageUrl = variants.get(i).getType_image();

            // The setting is checked inside the loop, so with it off the first iteration ends the
            // scan and the result is false.
            if (!SettingsStore.INSTANCE.getVariantAsPhoto()) {
                allVariantsHaveImages = false;
                break;
            }

            // A null or empty URL on any one variant switches the whole list to text cards; for
            // example, three variants where only the second has an empty URL give false.
            if (imageUrl == null) {
                allVariantsHaveImages = false;
                break;
            } else if (imageUrl.isEmpty()) {
                allVariantsHaveImages = false;
                break;
            }
        }

        return allVariantsHaveImages;
    }

    // 1: image variant, 2: text variant
    @Override
    public int getItemViewType(int position) {
        // position is not used, so every row gets the same type, and the list is rescanned on each
        // call.
        if (checkAllHaveImages()) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public int getItemCount() {
        return variants.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates the image card; any other value falls through to the text card.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_variant, parent, false);
            return new VariantAdapter.ImageVariantViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_variant, parent, false);
            return new VariantAdapter.TextVariantViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            VariantAdapter.ImageVariantViewHolder imageViewHolder = (VariantAdapter.ImageVariantViewHolder) holder;

            // Default border: the app main color border when selected, the active border
            // otherwise; the stock alarm branch below may replace it for unavailable variants.
            imageViewHolder.cardView.setBackground(variants.get(position).getSelected() ? ColorsAndBackgrounds.INSTANCE.getDrawBorderForVariantWithAppMainColor() : ColorsAndBackgrounds.INSTANCE.getDrawBorderForActiveVariant());

            // RequestOptions.centerInsideTransform() is applied to every image load.
            Glide.with(holder.itemView.getContext()).load(variants.get(position).getType_image())
                    .apply(RequestOptions.centerInsideTransform()).into(imageViewHolder.image);
            imageViewHolder.noStockImage.setVisibility(variants.get(position).getIn_stock() ? View.GONE : View.VISIBLE);
            imageViewHolder.nameText.setText(variants.get(position).getType());

            if (variants.get(position).getIn_stock()) {
                imageViewHolder.stockAlarmFrame.setVisibility(View.GONE);
            } else {
                // For an unavailable variant, the alarm frame is shown only when the stock alarm
                // tag exists with a non-empty position detail other than "hide".
                if (SettingsStore.INSTANCE.getStockAlarmTag() != null &&
                        !TextUtils.isEmpty(SettingsStore.INSTANCE.getStockAlarmTag().getPositionDetail())) {
                    if (SettingsStore.INSTANCE.getStockAlarmTag().getPositionDetail().equals("hide")) {
                        imageViewHolder.stockAlarmFrame.setVisibility(View.GONE);
                    } else {
                        // Selected items tint the alarm icon with the variant select color and
                        // others with a fixed color, and unselected items switch to the passive
                        // border.
                        imageViewHolder.stockAlarmImage.setColorFilter(variants.get(position).getSelected() ? ColorsAndBackgrounds.INSTANCE.getDetailVariantSelectColor() : Color.parseColor("#9d9998"));
                        imageViewHolder.stockAlarmFrame.setVisibility(View.VISIBLE);
                        imageViewHolder.cardView.setBackground(variants.get(position).getSelected() ? ColorsAndBackgrounds.INSTANCE.getDrawBorderForVariantWithAppMainColor() : ColorsAndBackgrounds.INSTANCE.getDrawBorderForPassiveVariant());
                    }
                }
            }

            // Out-of-stock variants are clickable too. Clearing every flag before setting the
            // tapped one leaves exactly one selected. notifyDataSetChanged rebinds all rows so the
            // previous selection's border is redrawn, and the listener is called after that redraw
            // has been requested.
            imageViewHolder.itemView.setOnClickListener(view -> {
                for (int i = 0; i < variants.size(); i++) {
                    variants.get(i).setSelected(false);
                }

                variants.get(position).setSelected(true);
                notifyDataSetChanged();
                listener.onVariantSelected(variants.get(position));
            });
        } else {
            VariantAdapter.TextVariantViewHolder textViewHolder = (VariantAdapter.TextVariantViewHolder) holder;

            textViewHolder.cardView.setBackground(variants.get(position).getSelected() ? ColorsAndBackgrounds.INSTANCE.getDrawBorderForVariantWithAppMainColor() : ColorsAndBackgrounds.INSTANCE.getDrawBorderForActiveVariant());
            // Text color follows selection; the alarm branch below may override it for unavailable
            // items.
            textViewHolder.textView.setTextColor(variants.get(position).getSelected() ? ColorsAndBackgrounds.INSTANCE.getDetailVariantSelectColor() : Color.parseColor("#646464"));
            textViewHolder.textView.setText(variants.get(position).getType());
            // Resource 0 clears the background, so a recycled holder does not keep the
            // out-of-stock drawable from an earlier row.
            textViewHolder.noStockImage.setBackgroundResource(variants.get(position).getIn_stock() ? 0 : R.drawable.ic_out_of_stock);
            textViewHolder.noStockImage.setVisibility(variants.get(position).getIn_stock() ? View.GONE : View.VISIBLE);

            if (variants.get(position).getIn_stock()) {
                textViewHolder.stockAlarmFrame.setVisibility(View.GONE);
            } else {
                if (SettingsStore.INSTANCE.getStockAlarmTag() != null &&
                        !TextUtils.isEmpty(SettingsStore.INSTANCE.getStockAlarmTag().getPositionDetail())) {
                    if (SettingsStore.INSTANCE.getStockAlarmTag().getPositionDetail().equals("hide")) {
                        textViewHolder.stockAlarmFrame.setVisibility(View.GONE);
                    } else {
                        // Unavailable text items with the alarm shown use a fixed color for both
                        // text and icon unless selected.
                        textViewHolder.textView.setTextColor(variants.get(position).getSelected() ? ColorsAndBackgrounds.INSTANCE.getDetailVariantSelectColor() : Color.parseColor("#CDCDCD"));
                        textViewHolder.stockAlarmImage.setColorFilter(variants.get(position).getSelected() ? ColorsAndBackgrounds.INSTANCE.getDetailVariantSelectColor() : Color.parseColor("#CDCDCD"));
                        textViewHolder.stockAlarmFrame.setVisibility(View.VISIBLE);
                        textViewHolder.cardView.setBackground(variants.get(position).getSelected() ? ColorsAndBackgrounds.INSTANCE.getDrawBorderForVariantWithAppMainColor() : ColorsAndBackgrounds.INSTANCE.getDrawBorderForPassiveVariant());
                    }
                }
            }

            // Same single-selection steps as the image card's click handler.
            textViewHolder.itemView.setOnClickListener(view -> {
                for (int i = 0; i < variants.size(); i++) {
                    variants.get(i).setSelected(false);
                }

                variants.get(position).setSelected(true);
                notifyDataSetChanged();
                listener.onVariantSelected(variants.get(position));
            });
        }
    }

    /**
     * Called once per selection, both from the constructor's preselection and from each row click,
     * with the VariantItem that is now marked selected.
     */
    public interface OnVariantClickListener {
        void onVariantSelected(VariantItem selectedItem);
    }

    /**
     * Looks up the image card's views once, at creation, so binding does not repeat findViewById.
     */
    public class ImageVariantViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        private ImageView image;
        private ImageView stockAlarmImage;
        public FrameLayout stockAlarmFrame;
        private ImageView noStockImage;
        private TextView nameText;

        public ImageVariantViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            stockAlarmImage = (ImageView) itemView.findViewById(R.id.stock_alarm_image_view);
            stockAlarmFrame = (FrameLayout) itemView.findViewById(R.id.stock_alarm_frame_layout);
            noStockImage = (ImageView) itemView.findViewById(R.id.no_stock_image_view);
            cardView = (CardView) itemView.findViewById(R.id.image_variant_card_view);
            nameText = (TextView) itemView.findViewById(R.id.image_name);
        }
    }

    /**
     * Caches the text card's views and applies the app typeface once, when the holder is created
     * rather than on every bind.
     */
    public class TextVariantViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView textView;
        public ImageView noStockImage;
        public ImageView stockAlarmImage;
        public FrameLayout stockAlarmFrame;

        public TextVariantViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.text);
            stockAlarmFrame = (FrameLayout) itemView.findViewById(R.id.stock_alarm_frame_layout);
            cardView = (CardView) itemView.findViewById(R.id.text_variant_card_view);
            noStockImage = (ImageView) itemView.findViewById(R.id.no_stock_image_view);
            stockAlarmImage = (ImageView) itemView.findViewById(R.id.stock_alarm_image_view);
            textView.setTypeface(AppTypefaces.getTypeface());
        }
    }
}
