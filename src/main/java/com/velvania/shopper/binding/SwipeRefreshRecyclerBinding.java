/*
 * Holds typed handles for a screen that combines a coordinator layout, a swipe-to-refresh
 * container, a custom recycler view, a shimmer frame, three image views and an included toolbar
 * binding. The protected constructor stores each view once in a public final field and registers
 * the toolbar binding as contained by this one. It adds no binding logic of its own.
 */
package com.velvania.shopper.binding;

import android.view.View;


public abstract class SwipeRefreshRecyclerBinding extends PlainBinding {

    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final android.widget.FrameLayout frameLayout;
    public final android.widget.ImageView imageView;
    public final android.widget.ImageView imageView2;
    public final android.widget.ImageView imageView3;
    /**
     * Typed as MySlowlyRecyclerview rather than RecyclerView, so callers can use that class's own
     * members without a cast.
     */
    public final com.velvania.shopper.custom_views.MySlowlyRecyclerview recyclerView;
    public final android.widget.RelativeLayout relativeLayout;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    public final android.view.View view;
    public final com.velvania.shopper.binding.ToolbarIncludeBinding toolbarInclude;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerFrameLayout;

    /**
     * Arguments arrive in a different order from the fields; a subclass must pass them in exactly
     * this sequence, and swapping the three ImageView arguments would still compile.
     */
    protected SwipeRefreshRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , android.widget.ImageView imageView, android.widget.ImageView imageView2
        , com.velvania.shopper.binding.ToolbarIncludeBinding toolbarInclude
        , com.velvania.shopper.custom_views.MySlowlyRecyclerview recyclerView, android.view.View view
        , android.widget.FrameLayout frameLayout, android.widget.ImageView imageView3
        , com.facebook.shimmer.ShimmerFrameLayout shimmerFrameLayout
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , android.widget.RelativeLayout relativeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.recyclerView = recyclerView;
        this.relativeLayout = relativeLayout;
        this.swipeRefresh = swipeRefresh;
        this.view = view;
        this.frameLayout = frameLayout;
        this.imageView3 = imageView3;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.toolbarInclude = toolbarInclude;
        // Runs after the toolbar field is assigned so the included binding itself is registered;
        // its rebind requests are then routed to this binding.
        setContainedBinding(this.toolbarInclude);
    }

}
