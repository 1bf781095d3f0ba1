/*
 * Holds thirteen views of an order's detail screen and the order being shown. A subclass looks the
 * views up and hands them to the protected constructor, which stores each one in its final field.
 * The subclass also decides what setOrder does with an order, while getOrder only returns the
 * stored value.
 */
package com.velvania.shopper.binding;

import android.view.View;

/**
 * Binding for the fragment_order_detail layout: an order's products, prices, delivery and its
 * actions.
 */
public abstract class FragmentOrderDetailBinding extends PlainBinding {

    /**
     * Each view field is assigned once in the constructor, and it is null when the subclass's
     * lookup found no view with that id.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerviewProducts;
    public final android.widget.TextView lblServicePrice;
    public final android.widget.TextView tvServicePrice;
    public final android.widget.TextView tvCargoPrice;
    public final android.widget.TextView tvDiscountTotal;
    public final android.widget.TextView tvTotalPrice;
    public final android.widget.TextView lblDeliveryDate;
    public final android.widget.TextView tvDeliveryDate;
    public final android.widget.TextView lblDeliveryTime;
    public final android.widget.TextView tvDeliveryTime;
    public final android.widget.TextView trackCargo;
    public final android.widget.Button cancelOrReturnOrder;
    public final android.widget.ProgressBar progressBar;

    /**
     * Null until a subclass's setOrder stores an order; getOrder returns whatever is held here.
     */
    protected com.velvania.shopper.model.OrderItem mOrder;

    /**
     * Ten of the parameters are TextViews, so the subclass must pass them in exactly this order; a
     * swap still compiles but puts a price or a date in the wrong text view.
     */
    protected FragmentOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerviewProducts
        , android.widget.TextView lblServicePrice
        , android.widget.TextView tvServicePrice
        , android.widget.TextView tvCargoPrice
        , android.widget.TextView tvDiscountTotal
        , android.widget.TextView tvTotalPrice
        , android.widget.TextView lblDeliveryDate
        , android.widget.TextView tvDeliveryDate
        , android.widget.TextView lblDeliveryTime
        , android.widget.TextView tvDeliveryTime
        , android.widget.TextView trackCargo
        , android.widget.Button cancelOrReturnOrder
        , android.widget.ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerviewProducts = recyclerviewProducts;
        this.lblServicePrice = lblServicePrice;
        this.tvServicePrice = tvServicePrice;
        this.tvCargoPrice = tvCargoPrice;
        this.tvDiscountTotal = tvDiscountTotal;
        this.tvTotalPrice = tvTotalPrice;
        this.lblDeliveryDate = lblDeliveryDate;
        this.tvDeliveryDate = tvDeliveryDate;
        this.lblDeliveryTime = lblDeliveryTime;
        this.tvDeliveryTime = tvDeliveryTime;
        this.trackCargo = trackCargo;
        this.cancelOrReturnOrder = cancelOrReturnOrder;
        this.progressBar = progressBar;
    }

    public com.velvania.shopper.model.OrderItem getOrder() {
        return mOrder;
    }

    /**
     * Abstract, so each layout binding chooses how its views react to a new order.
     */
    public abstract void setOrder(com.velvania.shopper.model.OrderItem order);

}
