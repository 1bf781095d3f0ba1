/*
 * Binds a layout of one linear layout holding one text view, passing that text view to
 * DataBindingAdatpers.setTypeFace with "medium" whenever its single dirty bit is set. The
 * constructor maps both views, clears their lookup tags, tags the root and calls invalidateAll, so
 * the face is applied on the first rebind.
 */
package com.velvania.shopper.binding;

import android.view.View;

public class SingleTextBindingImpl extends SingleTextBase  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both null: there are no includes and no untagged views with ids, so mapBindings fills
        // only the two tagged slots 0 and 1.
        sViewsWithIds = null;
    }
    /**
     * Root container, kept privately because the base class declares only the text view.
     */
    private final android.widget.LinearLayout linearLayout;

    public SingleTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SingleTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Slot 0 is read after the superclass call, since the base constructor takes only slot 1.
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.textView.setTag(null);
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Bit 0 is the only flag: a snapshot of 0b1 applies the face, and 0 does nothing.
        if ((dirtyFlags & 0b1L) != 0) {

            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.textView, "medium");
        }
    }
}
