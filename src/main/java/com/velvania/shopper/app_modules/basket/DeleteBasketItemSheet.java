/*
 * Presents a bottom sheet for a basket item, offering to remove it, move it to favourites, or
 * cancel. The factory packs the product name, id, variant id and cart index into arguments.
 * onCreateView unpacks them into fields, then setupViews fills the name and decides whether the
 * favourite button is shown and which icon it uses. bindClickListeners wires the buttons. The
 * remove and favourite buttons dismiss the sheet and report the stored identifiers to the
 * ActionListener set through setListener. onDestroy drops the binding and the listener.
 */
package com.velvania.shopper.app_modules.basket;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.velvania.aniyuzuk.R;
import com.velvania.shopper.ApiConfig;
import com.velvania.shopper.SettingsStore;
import com.velvania.shopper.binding.FragmentDeleteBasketItemSuggestionBinding;
import com.velvania.shopper.model.enum_.TagPosition;
import com.velvania.shopper.util.Logger;

import java.util.HashMap;

public final class DeleteBasketItemSheet extends BottomSheetDialogFragment {

    /**
     * Static factory holder; callers create the sheet through its newInstance.
     */
    public static final DeleteBasketItemSheetFactory Companion = new DeleteBasketItemSheetFactory();

    /**
     * Set in onCreateView and nulled in onDestroy; every use is null-checked.
     */
    private FragmentDeleteBasketItemSuggestionBinding binding;

    private String productName;

    /**
     * Defaults to "" when the argument is missing, so the listener never receives a null id from
     * this class.
     */
    private String productId;

    /**
     * Like cartIndex below, filled by Bundle.getInt, which gives 0 when the key is absent.
     */
    private int variantId;

    private int cartIndex;

    /**
     * May be null; each button checks it before calling, so a sheet with no listener only
     * dismisses.
     */
    private ActionListener listener;

    private final String tag;
    private HashMap cachedViews;

    /**
     * Each action button first dismisses the sheet and then reports. The cancel button only
     * dismisses.
     */
    private final void bindClickListeners() {
        Button button;
        Button button2;
        Button button3;
        FragmentDeleteBasketItemSuggestionBinding removeBinding = this.binding;
        if (removeBinding != null && (button3 = removeBinding.removeButton) != null) {
            button3.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    DeleteBasketItemSheet.this.dismiss();
                    ActionListener listener = DeleteBasketItemSheet.this.getListener();
                    if (listener != null) {
                        // Passes the three values read from the arguments unchanged. The caller
                        // uses them to find the cart entry.
                        listener.onRemoveFromCart(DeleteBasketItemSheet.this.productId, DeleteBasketItemSheet.this.variantId, DeleteBasketItemSheet.this.cartIndex);
                    }
                }
            });
        }
        FragmentDeleteBasketItemSuggestionBinding favoriteBinding = this.binding;
        if (favoriteBinding != null && (button2 = favoriteBinding.favoriteButton) != null) {
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    DeleteBasketItemSheet.this.dismiss();
                    ActionListener listener = DeleteBasketItemSheet.this.getListener();
                    if (listener != null) {
                        listener.onMoveToFavorites(DeleteBasketItemSheet.this.productId, DeleteBasketItemSheet.this.variantId, DeleteBasketItemSheet.this.cartIndex);
                    }
                }
            });
        }
        FragmentDeleteBasketItemSuggestionBinding cancelBinding = this.binding;
        if (cancelBinding != null && (button = cancelBinding.cancelButton) != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    DeleteBasketItemSheet.this.dismiss();
                }
            });
        }
    }

    /**
     * Sets the product name and raises its elevation on API 21 and above. It then either styles or
     * hides the favourite button.
     */
    private final void setupViews() {
        TextView textView;
        TextView textView3;
        MaterialButton materialButton;
        int iconRes;
        Button button;
        FragmentDeleteBasketItemSuggestionBinding nameBinding = this.binding;
        if (!(nameBinding == null || (textView = nameBinding.productNameText) == null)) {
            textView.setText(this.productName);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            FragmentDeleteBasketItemSuggestionBinding elevationBinding = this.binding;
            if (!(elevationBinding == null || (textView3 = elevationBinding.productNameText) == null)) {
                textView3.setElevation(4.0f);
            }
        }
        // The favourite button is kept when either the list or the detail position is not hide. It
        // is removed only when both are hide.
        if (ApiConfig.FavoriteTag.getListPosition() != TagPosition.hide || ApiConfig.FavoriteTag.getDetailPosition() != TagPosition.hide) {
            FragmentDeleteBasketItemSuggestionBinding iconBinding = this.binding;
            if (!(iconBinding == null || (materialButton = iconBinding.favoriteButton) == null)) {
                // An exact "heart" setting picks the outline heart icon; any other value,
                // including null, picks the outline star.
                if ("heart".equals(SettingsStore.INSTANCE.getMyAccountHeartType())) {
                    iconRes = R.drawable.ic_heart_outline_24;
                } else {
                    iconRes = R.drawable.ic_star_outline_24;
                }
                materialButton.setIcon(ContextCompat.getDrawable(requireContext(), iconRes));
            }
        } else {
            // Logs under this class's tag. GONE removes the button from the layout so the other
            // buttons close the gap.
            Logger.INSTANCE.d(this.tag, "Favoriler kullanılmıyor. Kaldırılacak.");
            FragmentDeleteBasketItemSuggestionBinding hideBinding = this.binding;
            if (hideBinding != null && (button = hideBinding.favoriteButton) != null) {
                button.setVisibility(View.GONE);
            }
        }
    }

    public final ActionListener getListener() {
        return this.listener;
    }

    public final void setListener(ActionListener actionListener) {
        this.listener = actionListener;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Arguments are read before setupViews so that productName is already set when the text is
        // assigned.
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_delete_basket_item_suggestion, viewGroup, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String string = arguments.getString("product_name");
            String str = "";
            // A missing name falls back to "", and the same empty default is reused for the id.
            if (string == null) {
                string = str;
            }
            this.productName = string;
            String string2 = arguments.getString("product_id");
            if (string2 != null) {
                str = string2;
            }
            this.productId = str;
            this.variantId = arguments.getInt("variant_id");
            this.cartIndex = arguments.getInt("cart_index");
        }
        setupViews();
        bindClickListeners();
        FragmentDeleteBasketItemSuggestionBinding rootBinding = this.binding;
        View root = rootBinding != null ? rootBinding.getRoot() : null;
        if (root != null) {
            return root;
        }
        // Reached only if inflation gave no binding; the fragment cannot return a null root here.
        throw new NullPointerException();
    }

    @Override
    public void onDestroy() {
        // Clears the binding and the listener so the sheet keeps no references to views or the
        // caller after destruction.
        super.onDestroy();
        Logger.INSTANCE.d(this.tag, "onDestroy");
        this.binding = null;
        this.listener = null;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    public static final class DeleteBasketItemSheetFactory {
        private DeleteBasketItemSheetFactory() {
        }

        /**
         * Creates the sheet with all four values in its arguments; a listener must still be
         * attached with setListener.
         */
        public final DeleteBasketItemSheet newInstance(String productName, String productId, int variantId, int cartIndex) {
            DeleteBasketItemSheet deleteBasketItemSheet = new DeleteBasketItemSheet();
            Bundle bundle = new Bundle();
            bundle.putString("product_name", productName);
            bundle.putString("product_id", productId);
            bundle.putInt("variant_id", variantId);
            bundle.putInt("cart_index", cartIndex);
            deleteBasketItemSheet.setArguments(bundle);
            return deleteBasketItemSheet;
        }
    }

    /**
     * Callback for the two item actions. Both receive the id, the variant id and the position in
     * the cart.
     */
    public interface ActionListener {
        void onMoveToFavorites(String productId, int variantId, int cartIndex);

        void onRemoveFromCart(String productId, int variantId, int cartIndex);
    }

    public DeleteBasketItemSheet() {
        // The class's simple name, used as the Logger tag.
        this.tag = DeleteBasketItemSheet.class.getSimpleName();
    }

}
