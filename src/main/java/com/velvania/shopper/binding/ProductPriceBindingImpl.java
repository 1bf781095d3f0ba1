/*
 * Binds a price row layout: it maps seven views into the fields of ProductPriceBase and, whenever
 * its one dirty bit is set, passes three text views to DataBindingAdatpers.setTypeFace with "bold"
 * or "medium". It observes no data, so invalidateAll, called once by the constructor, is the only
 * source of that bit in this class.
 */
package com.velvania.shopper.binding;

import android.view.View;

import com.velvania.aniyuzuk.R;

public class ProductPriceBindingImpl extends ProductPriceBase  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no bound attributes take slots 4 to 6, after the four tagged views
        // that mapBindings places at 0 to 3.
        sViewsWithIds.put(R.id.photo, 4);
        sViewsWithIds.put(R.id.price_container, 5);
        sViewsWithIds.put(R.id.price_sell, 6);
    }

    public ProductPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ProductPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: there are no observable variables, which is why onFieldChange has
        // no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.textView.setTag(null);
        this.textView2.setTag(null);
        this.relativeLayout.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private static final int INVALIDATE_ALL = -1;

    // bit 0: everything has to be rebound
    private long mDirtyFlags = INVALIDATE_ALL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0b1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Empty switch: every change notification returns false and schedules no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the mask under the lock, so a later invalidateAll sets the bit
            // again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Bit 0 is the only flag, so a snapshot of 0b1 runs all three calls and a snapshot of 0
        // runs none.
        if ((dirtyFlags & 0b1L) != 0) {

            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.textView, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.textView2, "medium");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.textView3, "medium");
        }
    }
}
