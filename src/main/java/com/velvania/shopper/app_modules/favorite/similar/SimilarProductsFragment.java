/*
 * Shows a horizontal list of products from one category and wires its header actions to a
 * SimilarProductsViewModel scoped to this fragment. onCreate reads the category id from the
 * arguments. onCreateView inflates the binding and passes it to createContentView with the title,
 * the see-all label and the seeAllVisible flag. onViewCreated then sets up the list, registers
 * observers and starts the fetch. Loading, empty and error flags decide see-all visibility,
 * products fill the list, and close, see-all and retry clicks dismiss, forward the category id or
 * refetch.
 */
package com.velvania.shopper.app_modules.favorite.similar;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvania.aniyuzuk.R;
import com.velvania.shopper.app_modules.showcase.ProductShowcaseAdapter;
import com.velvania.shopper.binding.SimilarProductsBinding;
import com.velvania.shopper.custom_views.MySlowlyRecyclerview;
import com.velvania.shopper.model.IndexItem;
import com.velvania.shopper.ui.base.BaseFragment;
import com.velvania.shopper.util.extensions.FragmentExtensionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.HashMap;

public final class SimilarProductsFragment extends BaseFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Resolved on the first getViewModel call; every later call returns that same view model
     * instance.
     */
    private final Lazy viewModelLazy;

    private String categoryId;
    private SimilarProductsBinding binding;
    /**
     * Set only by newInstance and not kept in the arguments bundle, so an instance created any
     * other way has no callback and see-all only dismisses.
     */
    private Function1<? super String, Unit> seeAllCallback;
    /**
     * Starts false, so see-all stays hidden until a flag change finds the screen idle.
     */
    private final MutableLiveData<Boolean> seeAllVisible;
    private HashMap viewCache;

    public SimilarProductsFragment() {
        this.viewModelLazy = LazyKt.lazy(() -> ViewModelProviders.of(this).get(SimilarProductsViewModel.class));
        MutableLiveData<Boolean> visible = new MutableLiveData<>();
        visible.setValue(Boolean.FALSE);
        this.seeAllVisible = visible;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * category_id is the key onCreate reads back; a null categoryId is later sent as an empty
         * string.
         */
        public final SimilarProductsFragment newInstance(String categoryId, Function1<? super String, Unit> seeAllCallback) {
            SimilarProductsFragment similarProductsFragment = new SimilarProductsFragment();
            similarProductsFragment.seeAllCallback = seeAllCallback;
            Bundle bundle = new Bundle();
            bundle.putString("category_id", categoryId);
            similarProductsFragment.setArguments(bundle);
            return similarProductsFragment;
        }
    }

    /** For Kotlin callers, which see Companion as the nested class and not as this field. */
    public static SimilarProductsFragment newInstance(String categoryId, Function1<? super String, Unit> seeAllCallback) {
        return Companion.newInstance(categoryId, seeAllCallback);
    }

    private final void fetchProducts() {
        SimilarProductsViewModel viewModel = getViewModel();
        String categoryId = this.categoryId;
        if (categoryId == null) {
            categoryId = "";
        }
        viewModel.loadProducts(categoryId);
    }

    private final SimilarProductsViewModel getViewModel() {
        return (SimilarProductsViewModel) this.viewModelLazy.getValue();
    }

    // True when nothing is loading, empty or failed; a missing value counts as busy
    private final boolean isIdle() {
        Boolean loading = getViewModel().getLoading().getValue();
        // For example, loading false, empty false and error still null gives false, so see-all
        // stays hidden until the error flag holds false.
        if (!(loading == null ? Boolean.TRUE : loading)) {
            Boolean empty = getViewModel().getEmptyState().getValue();
            if (!(empty == null ? Boolean.TRUE : empty)) {
                Boolean error = getViewModel().getShowErrorView().getValue();
                if (!(error == null ? Boolean.TRUE : error)) {
                    return true;
                }
            }
        }
        return false;
    }

    // The "see all" action is only visible while the screen is idle
    private final void observeFlag(LiveData<Boolean> liveData) {
        // A true flag hides see-all at once. A false flag re-checks all three flags, because
        // another may still be true. Both updates go through postValue, so they reach observers
        // later.
        FragmentExtensionsKt.observe(this, liveData, (Boolean busy) -> {
            if (busy) {
                seeAllVisible.postValue(Boolean.FALSE);
            } else {
                seeAllVisible.postValue(isIdle());
            }
            return Unit.INSTANCE;
        });
    }

    private final void showProducts(ArrayList<IndexItem.OptionsBean> productList) {
        Context context = getContext();
        // Context is null when the fragment is not attached, and then the list is left unchanged.
        if (context != null) {
            // Picking a product closes this view
            ProductShowcaseAdapter adapter = new ProductShowcaseAdapter(productList, 2, context, 8, position -> {
                dismiss();
                return Unit.INSTANCE;
            });
            SimilarProductsBinding similarProductsBinding = this.binding;
            if (similarProductsBinding != null) {
                RecyclerView recyclerView = similarProductsBinding.recyclerView;
                if (recyclerView != null) {
                    recyclerView.setAdapter(adapter);
                }
            }
        }
    }

    private final void observeFlags() {
        // All three flags feed the same visibility, so any one of them turning true hides see-all.
        observeFlag(getViewModel().getLoading());
        observeFlag(getViewModel().getEmptyState());
        observeFlag(getViewModel().getShowErrorView());
    }

    private final void observeViewModel() {
        FragmentExtensionsKt.observe(this, getViewModel().getProducts(), (ArrayList<IndexItem.OptionsBean> productList) -> {
            // An empty list leaves the current adapter in place; the empty state is shown through
            // the empty flag instead.
            if (productList.isEmpty()) {
                return Unit.INSTANCE;
            }
            showProducts(productList);
            return Unit.INSTANCE;
        });
        FragmentExtensionsKt.observeIfTrue(this, getViewModel().getCloseClicked(), clicked -> {
            dismiss();
            return Unit.INSTANCE;
        });
        FragmentExtensionsKt.observeIfTrue(this, getViewModel().getSeeAllClicked(), clicked -> {
            // Dismisses first, then passes the category id, or an empty string when none was
            // given, to the callback if one was set.
            dismiss();
            Function1<? super String, Unit> callback = seeAllCallback;
            if (callback != null) {
                String id = categoryId;
                callback.invoke(id == null ? "" : id);
            }
            return Unit.INSTANCE;
        });
        FragmentExtensionsKt.observeIfTrue(this, getViewModel().getRetryClicked(), clicked -> {
            // Retry sends the same request again, which first resets the flags to loading.
            fetchProducts();
            return Unit.INSTANCE;
        });
        observeFlags();
    }

    private final void setupRecyclerView() {
        SimilarProductsBinding similarProductsBinding = this.binding;
        if (similarProductsBinding != null) {
            // Giving the binding the view lifecycle owner lets LiveData bound in the layout update
            // the views, and stops those updates once the view is destroyed.
            similarProductsBinding.setLifecycleOwner(getViewLifecycleOwner());
        }
        SimilarProductsBinding similarProductsBinding2 = this.binding;
        if (similarProductsBinding2 != null) {
            similarProductsBinding2.setViewModel(getViewModel());
        }
        SimilarProductsBinding similarProductsBinding3 = this.binding;
        if (similarProductsBinding3 != null) {
            MySlowlyRecyclerview mySlowlyRecyclerview = similarProductsBinding3.recyclerView;
            if (mySlowlyRecyclerview != null) {
                // Fixed size lets the list skip re-measuring itself when the adapter's contents
                // change.
                mySlowlyRecyclerview.setHasFixedSize(true);
                // The list is not reversed.
                mySlowlyRecyclerview.setLayoutManager(new LinearLayoutManager(mySlowlyRecyclerview.getContext(), LinearLayoutManager.HORIZONTAL, false));
            }
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Empties the cache map only when one exists; onDestroyView calls this so no cached view
        // outlives the view.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Reads the key written by newInstance; without arguments categoryId stays null.
            this.categoryId = arguments.getString("category_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with the fragment's own inflater, not the one passed in, and kept in a field
        // for setupRecyclerView and showProducts.
        this.binding = SimilarProductsBinding.inflate(getLayoutInflater());
        SimilarProductsBinding similarProductsBinding = this.binding;
        View rootView = similarProductsBinding != null ? similarProductsBinding.getRoot() : null;
        SimilarProductsViewModel viewModel = getViewModel();
        String title = getString(R.string.similar_products);
        // Returns whatever createContentView builds around the binding root, with seeAllVisible
        // controlling the see-all action.
        return createContentView(rootView, viewModel, title, getString(R.string.see_all), this.seeAllVisible);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list gets its layout manager before any products arrive, and observers are
        // registered before fetchProducts starts the request.
        setupRecyclerView();
        observeViewModel();
        fetchProducts();
    }
}
