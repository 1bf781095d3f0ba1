/*
 * Binds one basket section row, holding a title and a nested list of cart products. bind reads the
 * section's options from the common item at the given position. It converts them into cart product
 * beans through a Gson round trip and builds a CartProductItemAdapter with all the caller's
 * listeners. bind also shows or hides the title, then posts a RecyclerSetup to the UI thread to
 * attach the adapter to the nested RecyclerView. Option changes reported by the adapter go on to
 * the onOptionsChanged function given to the constructor.
 */
package com.velvania.shopper.app_modules.basket;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.velvania.shopper.AppSettings;
import com.velvania.shopper.VelvaniaApplication;
import com.velvania.shopper.custom_views.AppTypefaces;
import com.velvania.shopper.model.CommonPageItem;
import com.velvania.shopper.model.Translation;
import com.velvania.shopper.model.response.GetCartResponseItem;
import com.velvania.shopper.util.ExtensionKt;

import org.jetbrains.anko.AsyncKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

public final class SectionViewHolder extends RecyclerView.ViewHolder {
    private final TextView titleView;
    private final RecyclerView recyclerView;
    /**
     * Receives the product list reported by a section's adapter. It may be null, in which case
     * changes are dropped.
     */
    private final Function1<ArrayList<GetCartResponseItem.DataBean.ProductsBean>, Unit> onOptionsChanged;

    /**
     * Looks up the title and nested list once per holder. It also sets the typeface and colour
     * that every bind reuses.
     */
    public SectionViewHolder(View v, Function1<? super ArrayList<GetCartResponseItem.DataBean.ProductsBean>, Unit> onOptionsChanged) {
        super(v);

        this.onOptionsChanged = (Function1<ArrayList<GetCartResponseItem.DataBean.ProductsBean>, Unit>) onOptionsChanged;
        this.titleView = (TextView) v.findViewById(com.velvania.aniyuzuk.R.id.title);
        this.recyclerView = (RecyclerView) v.findViewById(com.velvania.aniyuzuk.R.id.recyclerview);
        this.titleView.setTypeface(AppTypefaces.getDefault());
        this.titleView.setTextColor(Color.BLACK);
        // Puts the title on the leading edge in both LTR and RTL layouts.
        this.titleView.setGravity(Gravity.START);
    }

    /**
     * Does nothing except hide the title when dataBean is null. Otherwise it builds a fresh
     * adapter for this position on every bind.
     */
    public final void bind(ArrayList<CommonPageItem> baseItems, RecyclerView.ViewHolder holder, int position, GetCartResponseItem.DataBean dataBean, CartProductItemAdapter.ItemClickListener itemClickListener, CartProductItemAdapter.ItemClickListener itemClickListener2, CartProductItemAdapter.GiftNoteListener giftNoteListener, CartProductItemAdapter.PersonalizationListener personalizationListener, CartProductItemAdapter.MarkerListener markerListener, CartProductItemAdapter.QuantityChangeListener quantityChangeListener, CartProductItemAdapter.CountClickListener countClickListener) {
        // The cast means the title and list changed here belong to the given holder, not
        // necessarily to this.
        SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
        Collection products = null;
        if (dataBean != null) {
            CommonPageItem item = baseItems.get(position);
            boolean noOptions = true;
            if (item.getOptions() != null && !item.getOptions().isEmpty()) {
                noOptions = false;
            }
            // A null or empty options list becomes an empty list, so the JSON step always gets an
            // array.
            ArrayList options = noOptions ? new ArrayList<>() : item.getOptions();
            // The section's options are re-read as cart products through a JSON round trip.
            JsonElement optionsTree = new Gson().toJsonTree(options);
            JsonArray optionsArray = optionsTree.getAsJsonArray();
            // The parameterized type makes Gson create ProductsBean elements. With a raw
            // ArrayList, the elements would come back as generic maps.
            Type type = TypeToken.getParameterized(ArrayList.class, GetCartResponseItem.DataBean.ProductsBean.class).getType();
            ArrayList productList = (ArrayList) new Gson().fromJson(optionsArray, type);

            // Wraps the holder-level callback so the adapter can report changes without knowing
            // whether one was supplied.
            Function1<ArrayList<GetCartResponseItem.DataBean.ProductsBean>, Unit> optionsCallback = new Function1<ArrayList<GetCartResponseItem.DataBean.ProductsBean>, Unit>() {

                final void onChanged(ArrayList<GetCartResponseItem.DataBean.ProductsBean> changedProducts) {
                    Function1<ArrayList<GetCartResponseItem.DataBean.ProductsBean>, Unit> callback = SectionViewHolder.this.onOptionsChanged;
                    if (callback != null) {
                        callback.invoke(changedProducts);
                    }
                }

                @Override
                public Unit invoke(ArrayList<GetCartResponseItem.DataBean.ProductsBean> changedProducts) {
                    onChanged(changedProducts);
                    return Unit.INSTANCE;
                }
            };
            // Each listener is passed through to the adapter unchanged. The two item click
            // listeners go to remove and cart-item click respectively.
            CartProductItemAdapter cartProductItemAdapter = new CartProductItemAdapter(productList, dataBean, optionsCallback);
            cartProductItemAdapter.setQuantityListener(quantityChangeListener);
            cartProductItemAdapter.setGiftNoteListener(giftNoteListener);
            cartProductItemAdapter.setCountClickListener(countClickListener);
            cartProductItemAdapter.setRemoveListener(itemClickListener);
            cartProductItemAdapter.setCartItemClickListener(itemClickListener2);
            cartProductItemAdapter.setPersonalizationListener(personalizationListener);
            cartProductItemAdapter.setMarkerListener(markerListener);
            // The header flag is read from the same item as the options.
            if (baseItems.get(position).is_header_visible()) {
                if (AppSettings.UserSession.isRtl()) {
                    // Nothing resets it here, so a recycled holder
                    // keeps RTL once it has been set.
                    sectionViewHolder.titleView.setTextDirection(View.TEXT_DIRECTION_RTL);
                }
                sectionViewHolder.titleView.setVisibility(View.VISIBLE);
                TextView textView = sectionViewHolder.titleView;
                Translation<String> header = baseItems.get(position).getHeader();
                // A null header sets null text, which clears the title instead of keeping the last
                // bound value.
                textView.setText(header != null ? ExtensionKt.getLocaleValueWithDefault(header) : null);
            } else {
                // The hidden title takes no layout space.
                sectionViewHolder.titleView.setVisibility(View.GONE);
            }

            // The application context is used both to reach the UI thread and for the layout
            // manager.
            Context context = VelvaniaApplication.getContext();
            // Anko's runOnUiThread runs the setup on the main thread, passing this context to
            // RecyclerSetup.invoke.
            AsyncKt.runOnUiThread(context, new RecyclerSetup(cartProductItemAdapter, this, baseItems, position, quantityChangeListener, giftNoteListener, countClickListener, itemClickListener, itemClickListener2, personalizationListener, markerListener, sectionViewHolder));
        }
        // This check runs after the header step and overrides it. For example, a visible header
        // with an empty products list still ends with the title GONE.
        if (dataBean != null) {
            products = dataBean.getProducts();
        }
        if (products == null || products.isEmpty()) {
            sectionViewHolder.titleView.setVisibility(View.GONE);
        }
    }

    public final RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    // Attaches the product adapter to the holder's nested list.
    final class RecyclerSetup extends Lambda<Unit> implements Function1<Context, Unit> {
        /**
         * The adapter built by bind for this position.
         */
        final CartProductItemAdapter adapter;
        final SectionViewHolder sectionViewHolder;

        /**
         * Only the adapter and the target holder are kept; the other arguments are not stored.
         */
        RecyclerSetup(CartProductItemAdapter adapter, SectionViewHolder owner, ArrayList baseItems, int position, CartProductItemAdapter.QuantityChangeListener quantityChangeListener, CartProductItemAdapter.GiftNoteListener giftNoteListener, CartProductItemAdapter.CountClickListener countClickListener, CartProductItemAdapter.ItemClickListener itemClickListener, CartProductItemAdapter.ItemClickListener itemClickListener2, CartProductItemAdapter.PersonalizationListener personalizationListener, CartProductItemAdapter.MarkerListener markerListener, SectionViewHolder holder) {
            super(1);
            this.adapter = adapter;
            this.sectionViewHolder = holder;
        }

        /**
         * Runs on the UI thread, and every call replaces the layout manager and the adapter.
         */
        public final void configureRecycler(Context context) {
            // Items are not laid out in reverse.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            // Turning off nested scrolling lets the outer list scroll, instead of the inner list
            // taking the scroll gesture.
            this.sectionViewHolder.getRecyclerView().setNestedScrollingEnabled(false);
            this.sectionViewHolder.getRecyclerView().setHasFixedSize(true);
            this.sectionViewHolder.getRecyclerView().setLayoutManager(linearLayoutManager);
            // The adapter is attached after the layout manager so the list can lay items out as
            // soon as it has data.
            this.sectionViewHolder.getRecyclerView().setAdapter(this.adapter);
        }

        @Override
        public Unit invoke(Context context) {
            configureRecycler(context);
            return Unit.INSTANCE;
        }
    }
}
