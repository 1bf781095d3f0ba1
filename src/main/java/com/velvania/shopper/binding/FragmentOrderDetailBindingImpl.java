/*
 * Finds the order views once at construction. setOrder and setVariable store the order and mark
 * the binding dirty, and executeBindings later clears that mark and writes the status and button
 * from mOrder as it stands.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velvania.aniyuzuk.R;
import com.velvania.shopper.BR;
import com.velvania.shopper.model.OrderItem;

/**
 * Binds the fragment_order_detail layout to FragmentOrderDetailBinding. The order's cancelOrReturn
 * becomes the tag of the cancel-or-return button, which tells its click what to do, and gives the
 * button its word: "2" the return label, anything else the cancel label. The order's status is shown above
 * the products.
 */
public class FragmentOrderDetailBindingImpl extends FragmentOrderDetailBinding {

    /**
     * Stays true from invalidateAll until executeBindings clears it, and this is the value
     * hasPendingBindings reports.
     */
    private boolean mDirty;

    /**
     * Private, so only executeBindings writes to it, and code holding the base type cannot reach
     * it.
     */
    private final android.widget.TextView orderStatus;

    public FragmentOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
            , root.findViewById(R.id.recyclerview_products)
            , root.findViewById(R.id.lbl_service_price)
            , root.findViewById(R.id.tv_service_price)
            , root.findViewById(R.id.tv_cargo_price)
            , root.findViewById(R.id.tv_discount_total)
            , root.findViewById(R.id.tv_total_price)
            , root.findViewById(R.id.lbl_delivery_date)
            , root.findViewById(R.id.tv_delivery_date)
            , root.findViewById(R.id.lbl_delivery_time)
            , root.findViewById(R.id.tv_delivery_time)
            , root.findViewById(R.id.track_cargo)
            , root.findViewById(R.id.cancel_or_return_order)
            , root.findViewById(R.id.progress_bar));
        this.orderStatus = root.findViewById(R.id.order_status);
    }

    @Override
    public void setOrder(OrderItem order) {
        this.mOrder = order;
        // Invalidates even when the same order is set again, so every call asks for a rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and leaves mOrder unchanged; a value that is not an OrderItem
        // throws ClassCastException, while null clears the order.
        if (BR.order == variableId) {
            setOrder((OrderItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        orderStatus.setText(mOrder != null ? mOrder.getOrderStatus() : null);
        // The tag must be set before the text, because the next line reads it back; in the other
        // order the label would come from the previous order.
        cancelOrReturnOrder.setTag(mOrder != null ? mOrder.getCancelOrReturn() : null);
        // For example, a tag of "2" gives order_return, while "1" or a null tag (no order) gives
        // order_cancellation, since "2".equals(null) is false.
        cancelOrReturnOrder.setText("2".equals(cancelOrReturnOrder.getTag()) ? R.string.order_return : R.string.order_cancellation);
    }
}
