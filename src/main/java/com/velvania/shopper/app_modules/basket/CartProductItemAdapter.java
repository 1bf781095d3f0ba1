/*
 * Binds each product of a cart response to a row of the item_mycart_list layout, filling in its
 * title, variant, prices with VAT, image, campaign name, gift-package checkbox, gift and order
 * note buttons and quantity stepper. The base adapter calls convert once per visible row, and
 * convert first passes the whole list to the optional change callback. Taps never change the cart
 * here: they are sent to listener fields that the host sets through the setters, and those
 * listeners must be set before the user taps. The two note flags are read from the cart settings
 * once, in the constructor, and apply to every row.
 */
package com.velvania.shopper.app_modules.basket;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvania.aniyuzuk.R;
import com.velvania.shopper.SettingsStore;
import com.velvania.shopper.AppSettings.UserSession;
import com.velvania.shopper.custom_views.AppTypefaces;
import com.velvania.shopper.model.InitModel;
import com.velvania.shopper.model.Translation;
import com.velvania.shopper.model.response.GetCartResponseItem;
import com.velvania.shopper.util.ColorsAndBackgrounds;
import com.velvania.shopper.util.ExtensionKt;
import com.velvania.shopper.util.Tool;

import es.dmoral.toasty.Toasty;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Adapter for the cart's product rows; every click ends in one of the listener interfaces declared
 * at the bottom of the class.
 */
public final class CartProductItemAdapter extends BaseQuickAdapter<GetCartResponseItem.DataBean.ProductsBean, BaseViewHolder> {

    /**
     * The same list handed to the base adapter, so the change callback sees exactly the rows being
     * shown.
     */
    private final ArrayList<GetCartResponseItem.DataBean.ProductsBean> items;
    /**
     * Optional; when present it receives the full item list on every row bind, not just once per
     * data change.
     */
    private final Function1<ArrayList<GetCartResponseItem.DataBean.ProductsBean>, Unit> itemsChangedCallback;
    /**
     * Cart-level data shared by all rows: the two note flags read at construction and the gift
     * package cost read on each bind.
     */
    private final GetCartResponseItem.DataBean settings;
    private ItemClickListener cartItemClickListener;
    private ItemClickListener removeListener;
    private QuantityChangeListener quantityListener;
    private GiftNoteListener giftNoteListener;
    private CountClickListener countClickListener;
    private PersonalizationListener personalizationListener;
    /**
     * A null flag in the settings counts as false, so a missing value hides the matching note
     * controls.
     */
    private boolean giftNoteActive;
    private boolean orderNoteActive;
    /**
     * Formats the stock and minimum counts in warnings with at most two decimals, for example 2.5
     * as "2.5" and 3.0 as "3".
     */
    private final DecimalFormat priceFormat;
    /**
     * Rewritten on every bind, so after a scroll these two fields hold only the prices of the row
     * bound last.
     */
    private double sellPriceWithVat;
    private double notDiscountedPriceWithVat;

    /**
     * The callback may be null; its wildcard type is cast to the exact list type so it can be
     * invoked with the items field.
     */
    public CartProductItemAdapter(@NotNull ArrayList<GetCartResponseItem.DataBean.ProductsBean> items, @NotNull GetCartResponseItem.DataBean settings, @Nullable Function1<? super ArrayList<GetCartResponseItem.DataBean.ProductsBean>, Unit> callback) {
        super(R.layout.item_mycart_list, items);
        this.items = items;
        this.settings = settings;
        this.itemsChangedCallback = (Function1<ArrayList<GetCartResponseItem.DataBean.ProductsBean>, Unit>) callback;

        Boolean temp = settings.is_gift_note_active();
        giftNoteActive = temp != null ? temp : false;

        Boolean temp2 = settings.is_order_note_active();
        orderNoteActive = temp2 != null ? temp2 : false;

        this.priceFormat = new DecimalFormat("#.##");
    }

    /**
     * Runs for each row the list shows, including recycled rows, so every view whose state depends
     * on the item is set in both branches or reset here.
     */
    @Override
    protected void convert(BaseViewHolder helper, final GetCartResponseItem.DataBean.ProductsBean item) {
        // Fires on each bind, so a list of three visible rows reports the list three times while
        // it lays out.
        if (itemsChangedCallback != null)
            itemsChangedCallback.invoke(this.items);
        TextView title = helper.getView(R.id.title);
        TextView price_not_discounted = helper.getView(R.id.price_not_discounted);
        TextView price_sell = helper.getView(R.id.price_sell);
        ImageView image = helper.getView(R.id.image);
        TextView variant_name = helper.getView(R.id.variant_name);
        TextView total_product = helper.getView(R.id.total_product);
        ImageView remove_button = helper.getView(R.id.remove_button);
        CardView cart_item = helper.getView(R.id.cart_item);
        TextView title_loyalty = helper.getView(R.id.coupon_name_text);
        View line = helper.getView(R.id.line);
        View line2 = helper.getView(R.id.line2);
        LinearLayout gift_and_note_layout = helper.getView(R.id.gift_and_note_layout);
        CheckBox checkbox_gift = helper.getView(R.id.checkbox_gift);
        TextView add_gift_note = helper.getView(R.id.add_gift_note);
        TextView add_order_note = helper.getView(R.id.add_order_note);
        TextView personalizationTextView = helper.getView(R.id.persoanlization_text_view);
        Button minusButton = helper.getView(R.id.minus_button);
        Button plusButton = helper.getView(R.id.plus_button);
        TextView countTextView = helper.getView(R.id.count_text_view);
        LinearLayout countContainer = helper.getView(R.id.count_container);
        TextView itemDescription = helper.getView(R.id.item_description_text_view);

        // With both note features off, the whole gift/note block and line2 are hidden and the
        // plain line is shown; otherwise the lines swap and only the disabled controls inside the
        // block are hidden.
        if (!giftNoteActive && !orderNoteActive) {
            gift_and_note_layout.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
            line2.setVisibility(View.VISIBLE);
            if (!giftNoteActive) {
                checkbox_gift.setVisibility(View.GONE);
                add_gift_note.setVisibility(View.GONE);
            }
            if (!orderNoteActive) {
                add_order_note.setVisibility(View.GONE);
            }
        }

        // The description comes from the app-wide variables, not the item, so every row shows the
        // same localized text, or none when the variables, the translation or its value is missing
        // or empty.
        if (SettingsStore.INSTANCE.getAppVariables() != null) {
            if (SettingsStore.INSTANCE.getAppVariables().getCart_item_description() != null) {
                Translation<String> cartItemDesc = SettingsStore.INSTANCE.getAppVariables().getCart_item_description();
                if (cartItemDesc == null) {
                    throw new NullPointerException();
                }
                String descText = ExtensionKt.getLocaleValue(cartItemDesc);
                if (descText != null && descText.length() > 0) {
                    itemDescription.setTypeface(AppTypefaces.getSecondaryTypeface());
                    itemDescription.setVisibility(View.VISIBLE);
                    itemDescription.setText(descText);
                } else {
                    itemDescription.setVisibility(View.GONE);
                }
            } else {
                itemDescription.setVisibility(View.GONE);
            }
        } else {
            itemDescription.setVisibility(View.GONE);
        }

        // The label shows a fixed string resource, not the personalization content, whenever the
        // item has any personalization.
        if (item.getPersonalization() != null && !item.getPersonalization().isEmpty()) {
            personalizationTextView.setTypeface(AppTypefaces.getSecondaryTypeface());
            personalizationTextView.setVisibility(View.VISIBLE);
            personalizationTextView.setText(this.mContext.getResources().getString(R.string.personalization));
        } else {
            personalizationTextView.setVisibility(View.GONE);
        }
        // The theme colour applies to the selling price and the personalization label; note
        // buttons take it only when a note already exists.
        price_sell.setTextColor(ColorsAndBackgrounds.INSTANCE.getAppMainColor());
        personalizationTextView.setTextColor(ColorsAndBackgrounds.INSTANCE.getAppMainColor());

        // An existing gift note turns the button into an update action; with no note the label and
        // colour set in the layout stay.
        if (item.getGift_notes() != null && item.getGift_notes().length() > 0) {
            add_gift_note.setText(mContext.getString(R.string.update_gift_note));
            add_gift_note.setTextColor(ColorsAndBackgrounds.INSTANCE.getAppMainColor());
        }
        if (item.getOrder_notes() != null && item.getOrder_notes().length() > 0) {
            add_order_note.setText(mContext.getString(R.string.update_order_note));
            add_order_note.setTextColor(ColorsAndBackgrounds.INSTANCE.getAppMainColor());
        }

        title.setTypeface(AppTypefaces.getPrimaryTypeface());
        variant_name.setTypeface(AppTypefaces.getSecondaryTypeface());
        price_not_discounted.setTypeface(AppTypefaces.getSecondaryTypeface());
        price_sell.setTypeface(AppTypefaces.getPrimaryTypeface());
        title_loyalty.setTypeface(AppTypefaces.getPrimaryTypeface());
        add_gift_note.setTypeface(AppTypefaces.getPrimaryTypeface());
        add_order_note.setTypeface(AppTypefaces.getPrimaryTypeface());
        personalizationTextView.setTypeface(AppTypefaces.getPrimaryTypeface());
        total_product.setTypeface(AppTypefaces.getPrimaryTypeface());
        countTextView.setTypeface(AppTypefaces.getSecondaryTypeface());

        // Both prices get the item's VAT added through Tool.addVat before any comparison or
        // display, so the strike-through test compares gross prices.
        sellPriceWithVat = Tool.addVat(item.getPrice_sell(), item.getVat());
        notDiscountedPriceWithVat = Tool.addVat(item.getPrice_not_discounted(), item.getVat());

        // The old price is shown only when the display flag is neither "0" nor empty, the raw old
        // price is non-zero and the two VAT-added prices differ; for example 100 and 80, both with
        // VAT, show a struck-through old price.
        if (!Intrinsics.areEqual(item.is_display_discounted_active(), "0") &&
                item.is_display_discounted_active().length() != 0 &&
                item.getPrice_not_discounted() != 0.0 && this.sellPriceWithVat != this.notDiscountedPriceWithVat) {
            price_not_discounted.setVisibility(View.VISIBLE);
            // A missing target currency is passed as an empty string, here and in every other
            // price text of the row.
            ExtensionKt.setPriceText(price_not_discounted, notDiscountedPriceWithVat, item.getTarget_currency() != null ? item.getTarget_currency() : "", false);
            // The strike flag is OR-ed into the existing flags so the other paint settings of the
            // view are kept.
            price_not_discounted.setPaintFlags(price_not_discounted.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // INVISIBLE rather than GONE keeps the old-price slot's space, so the row layout
            // doesn't shift between discounted and plain items.
            price_not_discounted.setVisibility(View.INVISIBLE);
        }

        title.setText(item.getTitle());
        ExtensionKt.setPriceText(price_sell, this.sellPriceWithVat, item.getTarget_currency() != null ? item.getTarget_currency() : "", false);

        // Single-element holder so the click listeners can update the current count
        final double[] quantity = new double[]{item.getCount()};
        final double stock = item.getStock();
        // The unit suffix is added to the count text only when the store setting asks for it;
        // otherwise the count shows bare.
        final String stockUnit = SettingsStore.INSTANCE.getShowBasketStockUnit() ? (" " + item.getStock_unit()) : "";
        // A store-wide minimum for the item's stock unit overrides the item's own minimum, and if
        // several entries match, the last one in the list wins; entries of 0.5 then 1 for the same
        // unit give 1.
        double tempMinOrderCount = item.getMin_order_count();
        if (SettingsStore.INSTANCE.getMinOrderCounts() != null) {
            for (int j = 0; j < SettingsStore.INSTANCE.getMinOrderCounts().size() ; j++) {
                InitModel.Settings.Product.MinOrderCount minOrderCount = SettingsStore.INSTANCE.getMinOrderCounts().get(j);
                if (Intrinsics.areEqual(minOrderCount.getStock_unit_id(), item.getStock_unit_id())) {
                    tempMinOrderCount = minOrderCount.getMin_order_count();
                }
            }
        }
        // Copied into a final local so the minus listener can read it.
        final double minimumCount = tempMinOrderCount;
        final double increment = item.getStock_increment();
        // With no stock the whole stepper is hidden, so no quantity listener can fire for that
        // row.
        if (stock > 0) {
            countContainer.setVisibility(View.VISIBLE);
            // The listeners below change quantity[0] and report it, but never rewrite this text,
            // so the shown count changes only when the row is bound again.
            countTextView.setText(ExtensionKt.productDecimalFormat(quantity[0]) + " " + stockUnit);
            plusButton.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    // The count after the step may not pass the stock; with stock 5, increment 2
                    // and count 4, the tap warns instead of giving 6.
                    if (ExtensionKt.toFixed(quantity[0] + increment, 2) <= stock) {
                        // The same two-decimal value used in the check is stored, so repeated taps
                        // build on the rounded count until the row is rebound.
                        quantity[0] = ExtensionKt.toFixed(quantity[0] + increment, 2);
                        if (quantityListener != null) {
                            quantityListener.onQuantityChanged(item, quantity[0]);
                        }
                    } else {
                        // The stock limit in the warning is formatted with priceFormat, so a stock
                        // of 5.0 reads as "5".
                        Context context = plusButton.getContext();
                        Toasty.warning(context, context.getString(R.string.physical_stock, priceFormat.format(stock)), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            minusButton.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    // The count must be above zero, and the count after the step may not go below
                    // the minimum; with minimum 1, increment 2 and count 2, the tap warns.
                    if (quantity[0] > 0 && ExtensionKt.toFixed(quantity[0] - increment, 2) >= minimumCount) {
                        quantity[0] = ExtensionKt.toFixed(quantity[0] - increment, 2);
                        if (quantityListener != null) {
                            quantityListener.onQuantityChanged(item, quantity[0]);
                        }
                    } else {
                        Context context = plusButton.getContext();
                        // The warning shows the minimum, and it takes its context from the plus
                        // button.
                        Toasty.warning(context, context.getString(R.string.min_order_count, priceFormat.format(minimumCount)), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            countTextView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    // A count click listener is a precondition for tapping the count: without one
                    // the tap throws NullPointerException instead of doing nothing like the other
                    // listeners.
                    if (countClickListener == null) {
                        throw new NullPointerException();
                    }
                    countClickListener.onCountClick(item);
                }
            });
        } else {
            countContainer.setVisibility(View.GONE);
        }

        // The line total appears only when the count is strictly above the minimum; with minimum
        // 1, a count of 1 hides it and a count of 2 shows it.
        if (quantity[0] > minimumCount) {
            total_product.setVisibility(View.VISIBLE);
            // The total comes from the item's price_total field, not from count times price, with
            // a missing total shown as 0.
            ExtensionKt.setPriceText(total_product, item.getPrice_total() != null ? item.getPrice_total() : 0.0, item.getTarget_currency() != null ? item.getTarget_currency() : "", false);
            // The text direction follows the session's RTL setting so the currency and digits sit
            // on the reading side.
            total_product.setTextDirection(UserSession.isRtl() ? View.TEXT_DIRECTION_RTL : View.TEXT_DIRECTION_LTR);
        } else {
            total_product.setVisibility(View.INVISIBLE);
        }
        // A null or empty variant name both hide the view.
        if (item.getVariant_name() != null) {
            if (item.getVariant_name().length() == 0) {
                variant_name.setVisibility(View.GONE);
            } else {
                variant_name.setVisibility(View.VISIBLE);
                variant_name.setText(item.getVariant_name());
            }
        } else {
            variant_name.setVisibility(View.GONE);
        }

        // Only the small image is used; its URL passes through Tool.encodeTurkishCharactersInUrl
        // before loading.
        if (item.getImage() != null && item.getImage().getSmall() != null) {
            String image_url = Tool.encodeTurkishCharactersInUrl(item.getImage().getSmall());
            ExtensionKt.loadUrl(image, image_url);
        } else {
            // Clearing the Glide request keeps a recycled row from showing the previous product's
            // picture.
            Glide.with(image).clear(image);
        }

        // A campaign name that is empty or a single space hides the label.
        if (item.getCampaign_name().length() > 0 && !Intrinsics.areEqual(item.getCampaign_name(), " ")) {
            title_loyalty.setVisibility(View.VISIBLE);
            title_loyalty.setText(item.getCampaign_name());
        } else {
            title_loyalty.setVisibility(View.GONE);
        }

        // Stays empty unless the cart settings carry a positive package cost, so the checkbox then
        // shows only the base label.
        String giftPackageCostText = "";
        if (settings.getGift_package_cost() != null &&
                settings.getGift_package_cost().length() > 0 &&
                !Intrinsics.areEqual(settings.getGift_package_cost(), " ")) {
            // The cost is stored as text and parsed here; text that isn't a number makes
            // Double.valueOf throw NumberFormatException.
            final double giftPackageCostPrice = java.lang.Double.valueOf(settings.getGift_package_cost());
            if (giftPackageCostPrice > 0) {
                // For a cost of "5" the label becomes the base text followed by " ( ", the
                // formatted price of 5 in the item's currency and " )".
                giftPackageCostText = " ( " + ExtensionKt.preparePriceText(giftPackageCostPrice, item.getTarget_currency() != null ? item.getTarget_currency() : "", false, checkbox_gift.getContext()) + " )";
            } else {
                giftPackageCostText = "";
            }
        }
        String checkboxText = checkbox_gift.getContext().getString(R.string.want_gift_package) + giftPackageCostText;
        // The checkbox text is always laid out left to right, even in an RTL session.
        checkbox_gift.setTextDirection(View.TEXT_DIRECTION_LTR);
        checkbox_gift.setText(checkboxText);
        // The item's gift package flag must not be null; a null flag stops the bind with
        // NullPointerException.
        if (item.is_gift_package_active() == null) {
            throw new NullPointerException();
        }
        checkbox_gift.setChecked(item.is_gift_package_active());
        // OnClickListener is used instead of a checked-change listener, so setChecked during
        // binding does not report a change.
        checkbox_gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (giftNoteListener != null) {
                    // The checkbox state has already toggled when onClick runs, so isChecked()
                    // gives the new value. A missing note is sent as an empty one.
                    boolean checked = checkbox_gift.isChecked();
                    String giftNotes = item.getGift_notes();
                    if (giftNotes == null) {
                        giftNotes = "";
                    }
                    String orderNotes = item.getOrder_notes();
                    if (orderNotes == null) {
                        orderNotes = "";
                    }
                    giftNoteListener.onGiftNoteChanged(item, checked, giftNotes, orderNotes);
                }
            }
        });

        // Opens a dialog for editing the gift note; the dialog is built anew on each tap and is
        // not kept by the adapter.
        add_gift_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The dialog reuses the coupon dialog layout, with the button's current label as
                // its title and the delete button relabelled as cancel.
                Dialog dialog = new Dialog(add_gift_note.getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.coupon_dialog_layout);
                TextView title = dialog.findViewById(R.id.title);
                EditText edit = dialog.findViewById(R.id.edit);
                Button button_ok = dialog.findViewById(R.id.button_ok);
                Button button_delete = dialog.findViewById(R.id.button_delete);
                title.setText(add_gift_note.getText().toString());
                button_delete.setText(add_gift_note.getContext().getString(R.string.cancel));
                // The field starts with the current gift note, so an update edits the stored text.
                edit.setText(item.getGift_notes());
                dialog.show();

                button_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        String notes = edit.getText().toString().trim();
                        // The trimmed text is compared with the stored note; an unchanged note
                        // sends nothing, while an empty entry against a null note does send,
                        // because "" and null are not equal.
                        if (!Intrinsics.areEqual(notes, item.getGift_notes())) {
                            if (giftNoteListener != null) {
                                // The package flag and order note are sent unchanged alongside the
                                // new gift note, so the receiver gets the row's whole note state.
                                boolean giftPackageActive = item.is_gift_package_active();
                                String newGiftNotes = edit.getText().toString().trim();
                                String orderNotes = item.getOrder_notes();
                                if (orderNotes == null) {
                                    orderNotes = "";
                                }
                                giftNoteListener.onGiftNoteChanged(item, giftPackageActive, newGiftNotes, orderNotes);
                            }
                        }
                        dialog.dismiss();
                    }
                });
                button_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });

        // Same dialog flow as the gift note, but it edits the order note.
        add_order_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Dialog dialog = new Dialog(add_order_note.getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.coupon_dialog_layout);
                TextView title = dialog.findViewById(R.id.title);
                EditText edit = dialog.findViewById(R.id.edit);
                Button button_ok = dialog.findViewById(R.id.button_ok);
                Button button_delete = dialog.findViewById(R.id.button_delete);
                title.setText(add_order_note.getText().toString());
                button_delete.setText(add_order_note.getContext().getString(R.string.cancel));
                edit.setText(item.getOrder_notes());
                dialog.show();

                button_ok.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public final void onClick(View view) {
                        String notes = edit.getText().toString().trim();
                        if (!Intrinsics.areEqual(notes, item.getOrder_notes())) {
                            // Order note changes also go through the gift note listener, with the
                            // package flag and current gift note sent unchanged.
                            if (CartProductItemAdapter.this.giftNoteListener != null) {
                                boolean giftPackageActive = item.is_gift_package_active();
                                String giftNotes = item.getGift_notes();
                                if (giftNotes == null) {
                                    giftNotes = "";
                                }
                                // The order note is read again from the field and trimmed, giving
                                // the same value as the one compared above.
                                CartProductItemAdapter.this.giftNoteListener.onGiftNoteChanged(item, giftPackageActive,
                                        giftNotes, edit.getText().toString().trim());
                            }
                        }
                        dialog.dismiss();
                    }
                });
                button_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });

        // Removal only reports the item; the list and the row are left to the listener to update.
        remove_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (removeListener != null)
                    removeListener.onItemClick(item);
            }
        });

        // A tap anywhere on the card reports the item through the same interface the remove button
        // uses, but through a separate listener field.
        cart_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (cartItemClickListener != null) {
                    cartItemClickListener.onItemClick(item);
                }
            }
        });

        // The label is only visible when the item has personalization, so this click can only come
        // from such items.
        personalizationTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(personalizationListener != null) {
                    personalizationListener.onPersonalizationClick(item);
                }
            }
        });
    }

    @Nullable
    public final ItemClickListener getCartItemClickListener() {
        return cartItemClickListener;
    }

    @Nullable
    public final ItemClickListener getRemoveListener() {
        return removeListener;
    }

    @Nullable
    public final QuantityChangeListener getQuantityListener() { return quantityListener; }

    @Nullable
    public final GiftNoteListener getGiftNoteListener() { return giftNoteListener; }

    @Nullable
    public final CountClickListener getCountClickListener() { return countClickListener; }

    @Nullable
    public final PersonalizationListener getPersonalizationListener() { return personalizationListener; }


    /**
     * Setters take effect on the next tap without a rebind, because each click handler reads the
     * field when it runs.
     */
    public final void setCartItemClickListener(@Nullable ItemClickListener cartItemClickListener) { this.cartItemClickListener = cartItemClickListener; }

    public final void setRemoveListener(@Nullable ItemClickListener removeListener) { this.removeListener = removeListener; }

    public final void setQuantityListener(@Nullable QuantityChangeListener quantityListener) { this.quantityListener = quantityListener; }

    /**
     * The one listener for the gift checkbox and both note dialogs; with it null those controls
     * change nothing outside the row.
     */
    public final void setGiftNoteListener(@Nullable GiftNoteListener giftNoteListener) { this.giftNoteListener = giftNoteListener; }

    /**
     * Should be set before any row with stock is shown; the count tap handler requires it.
     */
    public final void setCountClickListener(@Nullable CountClickListener countClickListener) { this.countClickListener = countClickListener; }

    public final void setPersonalizationListener(@Nullable PersonalizationListener personalizationListener) {
        this.personalizationListener = personalizationListener;
    }

    public final void setMarkerListener(@Nullable MarkerListener markerListener) {}

    /**
     * Used for both the row tap and the remove button; which one fired depends on which setter
     * registered the listener.
     */
    public interface ItemClickListener {
        void onItemClick(@NotNull GetCartResponseItem.DataBean.ProductsBean product);
    }

    /**
     * Receives the new count after the step, already at two decimals and within the stock and
     * minimum checks.
     */
    public interface QuantityChangeListener {
        void onQuantityChanged(@NotNull GetCartResponseItem.DataBean.ProductsBean product, double quantity);
    }

    /**
     * Every call carries the package flag and both notes, with missing notes sent as empty
     * strings, so the receiver can replace all three at once.
     */
    public interface GiftNoteListener {
        void onGiftNoteChanged(@NotNull GetCartResponseItem.DataBean.ProductsBean product, boolean giftPackageActive, @NotNull String giftNote, @NotNull String orderNote);
    }

    /**
     * Called with the row's item when its count text is tapped.
     */
    public interface CountClickListener {
        void onCountClick(@NotNull GetCartResponseItem.DataBean.ProductsBean product);
    }

    /**
     * Called with the row's item when its personalization label is tapped.
     */
    public interface PersonalizationListener {
        void onPersonalizationClick(GetCartResponseItem.DataBean.ProductsBean product);
    }

    public interface MarkerListener {}
}
