/*
 * Binds a product card layout: it maps 26 views into the fields of ProductItemBase and, on each
 * full rebind, hands twelve text views and buttons to DataBindingAdatpers.setTypeFace with "bold"
 * or "medium". A long bit mask, guarded by synchronizing on the instance, records what must be
 * redone. invalidateAll and onChangeItem set bits, and invalidateAll asks the library for a
 * rebind. executeBindings later takes and clears the mask and applies the faces only when the
 * full-rebind bit is set.
 */
package com.velvania.shopper.binding;

import android.view.View;

import com.velvania.aniyuzuk.R;

public class ProductItemBindingImpl extends ProductItemBase  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No includes, so sIncludes stays null; sViewsWithIds maps the ids of views without bound
     * attributes to slots 13 to 25, after the tagged views that mapBindings places at 0 to 12.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.photo_frame_layout, 13);
        sViewsWithIds.put(R.id.photo, 14);
        sViewsWithIds.put(R.id.product_stock_status_text_view, 15);
        sViewsWithIds.put(R.id.comment_rank_linear_layout, 16);
        sViewsWithIds.put(R.id.comment_rank_rating_bar, 17);
        sViewsWithIds.put(R.id.price_container, 18);
        sViewsWithIds.put(R.id.select_variant_container_linear_layout, 19);
        sViewsWithIds.put(R.id.single_size_linear_layout, 20);
        sViewsWithIds.put(R.id.select_first_variant_linear_layout, 21);
        sViewsWithIds.put(R.id.select_first_variant_image_view, 22);
        sViewsWithIds.put(R.id.select_second_variant_linear_layout, 23);
        sViewsWithIds.put(R.id.select_second_variant_image_view, 24);
        sViewsWithIds.put(R.id.show_extra_area, 25);
    }

    public ProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks for 26 slots, one for each index 0 to 25 used below, so every index in
        // sViewsWithIds and in the casts must stay under 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private ProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, and slot 0 is the one onFieldChange
        // treats as the item. Each bindings[i] is cast to the type the base constructor expects,
        // so a layout edit that changes a view's class or index must be matched here or the cast
        // fails at inflation.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[25]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the thirteen bound views, indices 0 to 12, that mapBindings used to
        // locate them, leaving each view's tag free for other use.
        this.button.setTag(null);
        this.cardView.setTag(null);
        this.textView.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.button2.setTag(null);
        this.textView8.setTag(null);
        this.materialTextView.setTag(null);
        this.textView9.setTag(null);
        // Stores this binding on the root view so the library can return it for that view later.
        setRootTag(root);
        // Marks everything dirty and requests the first rebind, so the faces are applied on the
        // next pass without any further call.
        invalidateAll();
    }
    private static final int INVALIDATE_ALL = -1;

    // bit 0: the item changed, bit 1: everything has to be rebound
    private long mDirtyFlags = INVALIDATE_ALL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: a pending item bit is dropped, which loses nothing, because
            // bit 1 alone triggers every step executeBindings has.
            mDirtyFlags = 0b10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // True while any bit is set, including the initial -1 and a lone item bit 0b01
                // that executeBindings will then clear without work.
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Only local field 0 is known; any other id returns false, so the library schedules no
        // rebind for it.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.velvania.shopper.model.ProductItem) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.velvania.shopper.model.ProductItem Item, int fieldId) {
        // Only fieldId 0 sets bit 0 and returns true; any other property id of the item returns
        // false and leaves the mask as it was.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0b1L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the mask in one locked step, so a flag set while the bindings below run
        // lands in mDirtyFlags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only the full-rebind bit does work: an item change alone gives 0b01, and 0b01 & 0b10 is
        // 0, so nothing runs; 0b10 or 0b11 applies all twelve faces.
        if ((dirtyFlags & 0b10L) != 0) {

            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.button, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.textView, "medium");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.textView2, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.textView3, "medium");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.textView4, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.textView5, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.textView6, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.textView7, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.button2, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.textView8, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.materialTextView, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.textView9, "bold");
        }
    }

    @Override
    public void setItem(com.velvania.shopper.model.ProductItem item) {
    }
}
