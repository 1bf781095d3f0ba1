/*
 * Shows CountryModel rows through data binding and reports taps to a CountryClickListener with the
 * row's code and position. onCreateViewHolder inflates item_country_region and wraps its binding
 * in CountryViewHolder. onBindViewHolder first clears the bound country, then leaves it cleared
 * for three specific entries: one matched by title and code, two matched by code together with the
 * device locale prefix. Every other entry is bound as it is. The list given to the constructor is
 * the one read for counting, binding and clicks.
 */
package com.velvania.shopper.app_modules.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvania.aniyuzuk.R;
import com.velvania.shopper.binding.ItemCountryRegionBinding;
import com.velvania.shopper.model.data.CountryModel;
import com.velvania.shopper.util.Logger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.Locale;

/**
 *  Ülke listesini gösteren adaptör; bir ülkeye tıklanınca kodu dinleyiciye iletilir.
 */
public final class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHolder> {

    /**
     * Log tag holding the class's simple name, set once in the constructor.
     */
    private final String tag;
    private List<CountryModel> countries;
    private final CountryClickListener clickListener;

    public CountryAdapter(List<CountryModel> countryItem, CountryClickListener countryClickListener) {
        super();
        Intrinsics.checkNotNullParameter(countryItem, "countryItem");
        Intrinsics.checkNotNullParameter(countryClickListener, "countryClickListener");
        countries = countryItem;
        clickListener = countryClickListener;
        String simpleName = CountryAdapter.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
        tag = simpleName;
    }

    public void onBindViewHolder(final CountryViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Entries may be null; a null entry matches none of the skip rules below and ends up bound
        // as null.
        CountryModel country = countries.get(position);
    label:
        {
            // A skipped entry shows no country, not the one this holder showed before.
            holder.getBinding().setCountry(null);
            // Servisten hatalı gelen bazı kayıtlar bağlanmadan atlanır
            if (Intrinsics.areEqual(country != null ? country.getTitle() : null, "K.K.T.C") && Intrinsics.areEqual(country != null ? country.getCode() : null, "CY")) {
                Logger.INSTANCE.d(tag, "Servis kaynaklı bir hata olduğu için es geçiliyor!");
                break label;
            }

            // Locale.toString gives forms such as en_US or tr_TR, so this prefix test matches any
            // English locale whatever its region. The false argument makes the match
            // case-sensitive.
            String locale = Locale.getDefault().toString();
            Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault().toString()");
            if (StringsKt.startsWith(locale, "en", false) && Intrinsics.areEqual(country != null ? country.getCode() : null, "LV")) {
                Logger.INSTANCE.d(tag, "Servis kaynaklı bir hata olduğu için es geçiliyor!");
                break label;
            }

            // Same prefix test for Turkish locales, where only the code LV001 is skipped.
            String locale2 = Locale.getDefault().toString();
            Intrinsics.checkNotNullExpressionValue(locale2, "Locale.getDefault().toString()");
            if (StringsKt.startsWith(locale2, "tr", false) && Intrinsics.areEqual(country != null ? country.getCode() : null, "LV001")) {
                Logger.INSTANCE.d(tag, "Servis kaynaklı bir hata olduğu için es geçiliyor!");
                break label;
            }
            // Reached only when none of the three skip rules matched.
            holder.getBinding().setCountry(countries.get(position));
        }

        // The listener is attached to skipped rows too, so tapping one still reports its code.
        holder.getBinding().getRoot().setOnClickListener(
                new View.OnClickListener() {
                    public final void onClick(View view) {
                        // The entry is read again at click time using the bound position, and a
                        // null entry or null code is reported as an empty string.
                        CountryModel selected = countries.get(position);
                        String code = selected != null ? selected.getCode() : null;
                        clickListener.onCountrySelected(code != null ? code : "", position);
                    }
                });
    }

    public int getItemCount() {
        return countries.size();
    }

    public CountryAdapter.CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_country_region, parent, false);
        ItemCountryRegionBinding view = (ItemCountryRegionBinding) binding;
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new CountryAdapter.CountryViewHolder(view);
    }

    /**
     * Keeps the row's binding so binding code can set the country variable without looking views
     * up.
     */
    public final static class CountryViewHolder extends RecyclerView.ViewHolder {

        private final ItemCountryRegionBinding binding;

        public final ItemCountryRegionBinding getBinding() {
            return this.binding;
        }

        public CountryViewHolder(ItemCountryRegionBinding view) {
            super(view.getRoot());
            Intrinsics.checkNotNullParameter(view, "view");
            this.binding = view;
        }
    }
}
