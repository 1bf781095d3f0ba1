/*
 * Shows related products in a horizontal list and can dismiss itself. The factory stores the
 * product ids and an optional count in the arguments. onCreate reads them back, onCreateView
 * inflates the binding and builds the title, and onViewCreated sets up the list, subscribes to the
 * view model and requests the products. Each emitted list toggles list visibility and replaces the
 * adapter. The retry signal repeats the request, the close signal dismisses, and a tapped product
 * dismisses the sheet and opens that product's detail screen.
 */
package com.velvania.shopper.app_modules.product_gallery.related;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvania.aniyuzuk.R;
import com.velvania.shopper.SettingsStore;
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity;
import com.velvania.shopper.ui.base.BaseFragment;
import com.velvania.shopper.binding.RelatedProductsSheetBinding;
import com.velvania.shopper.AppSettings;
import com.velvania.shopper.model.InitModel;
import com.velvania.shopper.model.ProductItem;
import com.velvania.shopper.model.Translation;
import com.velvania.shopper.util.ExtensionKt;
import com.velvania.shopper.util.extensions.FragmentExtensionsKt;
import com.velvania.shopper.util.extensions.ViewExtensionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;
import java.util.List;

public final class RelatedProductsSheet extends BaseFragment {
    /**
     * Create the fragment through newInstance so its arguments are set.
     */
    public static final RelatedProductsSheetFactory factory = new RelatedProductsSheetFactory(null);
    private HashMap _$_findViewCache;
    /**
     * Read from the arguments in onCreate; null when there are no arguments.
     */
    private String productIds;
    /**
     * Optional; when present it is appended to the title in parentheses.
     */
    private String productCount;
    /**
     * Null until onCreateView inflates it; every use checks for null first.
     */
    private RelatedProductsSheetBinding binding;

    /**
     * Resolves the view model on the first getViewModel call, through a ViewModelProvider scoped
     * to this fragment, and reuses it afterwards.
     */
    private final Lazy viewModel$delegate;

    public RelatedProductsSheet() {
        final class ViewModelInitializer extends Lambda<RelatedProductsViewModel>
                implements kotlin.jvm.functions.Function0<RelatedProductsViewModel> {
            @Override
            public final RelatedProductsViewModel invoke() {
                return new ViewModelProvider(RelatedProductsSheet.this).get(RelatedProductsViewModel.class);
            }

            ViewModelInitializer() {
                super(0);
            }
        }
        viewModel$delegate = LazyKt.lazy(new ViewModelInitializer());
    }

    public static final class RelatedProductsSheetFactory {
        private RelatedProductsSheetFactory() {
        }

        /**
         * Product ids are required. The count key is written only for a non-null count; otherwise
         * getString later returns null and the title shows no count.
         */
        public final RelatedProductsSheet newInstance(String productIds, String productCount) {
            Intrinsics.checkNotNullParameter(productIds, "productIds");
            RelatedProductsSheet fragment = new RelatedProductsSheet();
            Bundle args = new Bundle();
            args.putString("product_ids", productIds);
            if (productCount != null) {
                args.putString("product_count", productCount);
            }
            fragment.setArguments(args);
            return fragment;
        }

        public RelatedProductsSheetFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Builds a fresh adapter for each emitted list and attaches it. The click listener indexes
     * into that same list, so a tap position maps to the product shown there. Without a binding
     * the adapter is built but not attached.
     */
    private final void bindProductAdapter(List<ProductItem> products) {
        final class ProductClickListener extends Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object o) {
                onProductClick(((Number) o).intValue());
                return Unit.INSTANCE;
            }

            public final void onProductClick(int position) {
                launchProductDetail(products.get(position).getId());
            }

            ProductClickListener() {
                super(1);
            }
        }
        RelatedProductsAdapter adapter = new RelatedProductsAdapter(products, 2, new ProductClickListener());
        RelatedProductsSheetBinding binding = this.binding;
        if (binding != null) {
            RecyclerView recommendationList = binding.relatedProductList;
            if (recommendationList != null) {
                recommendationList.setAdapter(adapter);
            }
        }
    }

    private final RelatedProductsViewModel getViewModel() {
        return (RelatedProductsViewModel) viewModel$delegate.getValue();
    }

    /**
     * Dismisses first, then opens the detail screen with the product id and the current user id,
     * with a slide-in-from-right transition. With no context only the dismissal happens.
     */
    private final void launchProductDetail(String productId) {
        dismiss();
        Context context = getContext();
        if (context != null) {
            ProductDetailActivity.Companion companion = ProductDetailActivity.Companion;
            Intrinsics.checkNotNullExpressionValue(context, "context");
            startActivity(companion.newIntent(context, productId, AppSettings.UserSession.INSTANCE.getUserId()));
            Activity activity = getActivity();
            if (activity != null) {
                activity.overridePendingTransition(R.anim.slide_in_right_medium, R.anim.nothing);
            }
        }
    }

    /**
     * A null id string is sent as empty, because loadRelatedProducts rejects null.
     */
    private final void loadProducts() {
        RelatedProductsViewModel viewModel = getViewModel();
        String productIds = this.productIds;
        if (productIds == null) {
            productIds = "";
        }
        viewModel.loadRelatedProducts(productIds);
    }

    /**
     * Observers are tied to the view lifecycle owner, so they stop when the view is destroyed and
     * are added again on the next onViewCreated. The view must already exist when this runs.
     */
    private final void observeViewModel() {
        LiveData<List<ProductItem>> relatedProducts = getViewModel().getRelatedProducts();
        relatedProducts.observe(getViewLifecycleOwner(), new Observer() {
            // Sets visibility from the list size before binding, so an empty list hides the list
            // but still attaches an empty adapter.
            public final void onChanged(List<ProductItem> list) {
                setListVisible(list.size());
                Intrinsics.checkNotNullExpressionValue(list, "it");
                bindProductAdapter(list);
            }

            @Override
            public void onChanged(Object o) {
                onChanged((List<ProductItem>) o);
            }
        });
        final class RetryObserver extends Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object o) {
                onTriggered((Boolean) o);
                return Unit.INSTANCE;
            }

            /**
             * Ignores the flag value and sends the request again with the stored ids.
             */
            public final void onTriggered(boolean value) {
                loadProducts();
            }

            RetryObserver() {
                super(1);
            }
        }
        FragmentExtensionsKt.observeIfTrue(this, getViewModel().getRetryClicked(), new RetryObserver());
        final class CloseObserver extends Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object o) {
                onTriggered((Boolean) o);
                return Unit.INSTANCE;
            }

            /**
             * Ignores the flag value and dismisses the sheet.
             */
            public final void onTriggered(boolean value) {
                RelatedProductsSheet.this.dismiss();
            }

            CloseObserver() {
                super(1);
            }
        }
        FragmentExtensionsKt.observeIfTrue(this, getViewModel().getCloseClicked(), new CloseObserver());
    }

    /**
     * Shows the list for a positive count and sets it to gone for zero or less, so an empty list
     * takes no space. With no binding nothing changes.
     */
    private final void setListVisible(int productCount) {
        if (productCount > 0) {
            RelatedProductsSheetBinding binding = this.binding;
            if (binding != null) {
                RecyclerView recommendationList = binding.relatedProductList;
                if (recommendationList != null) {
                    ViewExtensionsKt.show(recommendationList);
                    return;
                }
                return;
            }
            return;
        }
        RelatedProductsSheetBinding binding2 = this.binding;
        if (binding2 != null) {
            RecyclerView recommendationList2 = binding2.relatedProductList;
            if (recommendationList2 != null) {
                ViewExtensionsKt.gone(recommendationList2);
            }
        }
    }

    /**
     * Uses a horizontal, non-reversed linear layout, and marks the list fixed-size so adapter
     * content changes do not re-measure the list itself.
     */
    private final void setupRecyclerView() {
        RelatedProductsSheetBinding binding = this.binding;
        if (binding != null) {
            RecyclerView list = binding.relatedProductList;
            if (list != null) {
                list.setHasFixedSize(true);
                list.setLayoutManager(new LinearLayoutManager(list.getContext(), LinearLayoutManager.HORIZONTAL, false));
            }
        }
    }

    /**
     * Reads the factory's arguments. With no arguments both fields stay null, which later means an
     * empty id string and no count in the title.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.productIds = arguments.getString("product_ids");
            this.productCount = arguments.getString("product_count");
        }
    }

    /**
     * The title comes from the related products tag's translation locale value. If any step is
     * missing or the text is blank, the look_other_products string is used instead. A count is
     * then appended; for example, text "Similar" with count "5" gives "Similar (5)". The inflated
     * root and the view model go to createContentView, whose view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        this.binding = RelatedProductsSheetBinding.inflate(getLayoutInflater());
        InitModel.Settings.Tags.RelatedProducts relatedProductsTag = SettingsStore.INSTANCE.getRelatedProductsTag();
        Translation<InitModel.Settings.Tags.RelatedProducts.TranslationData> translation;
        InitModel.Settings.Tags.RelatedProducts.TranslationData localeValue;
        String text;
        if (relatedProductsTag != null && (translation = relatedProductsTag.getTranslation()) != null
                && (localeValue = ExtensionKt.getLocaleValue(translation)) != null) {
            text = localeValue.getText();
        } else {
            text = null;
        }
        // Blank covers empty and whitespace-only text; both get the fallback string.
        if (text == null || kotlin.text.StringsKt.isBlank(text)) {
            text = getString(R.string.look_other_products);
        }
        String count = this.productCount;
        if (count != null) {
            text = text + " (" + count + ")";
        }
        ViewDataBinding viewDataBinding = this.binding;
        View view = viewDataBinding != null ? viewDataBinding.getRoot() : null;
        RelatedProductsViewModel relatedProductsViewModel = getViewModel();
        Intrinsics.checkNotNullExpressionValue(relatedProductsViewModel, "relatedProductsViewModel");
        // The two trailing nulls leave out the title row's action text.
        return createContentView(view, relatedProductsViewModel, text != null ? text : "", null, null);
    }

    /**
     * Clears the view lookup cache along with the destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    /**
     * Order matters: the list gets its layout manager before observers can attach an adapter, and
     * the request is sent only after the observers are in place.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        setupRecyclerView();
        observeViewModel();
        loadProducts();
    }

    /**
     * Empties the view lookup cache if one was created.
     */
    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
