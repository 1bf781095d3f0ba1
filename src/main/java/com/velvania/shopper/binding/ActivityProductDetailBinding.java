/*
 * Supplies the product detail screen's views to ProductItemDetailBinding by finding each one by id
 * on the inflated root and passing them, with nine nulls, as one long positional argument list.
 * setItem is overridden to keep only the item reference. Fields given null, and any whose id the
 * layout lacks, hold null, so code reading them must check first.
 */
package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velvania.aniyuzuk.R;

/**
 * Binds the activity_product_detail layout to ProductItemDetailBinding. The views that base
 * class keeps no field for and its included parts, which no layout binds yet, are passed as null.
 */
public class ActivityProductDetailBinding extends ProductItemDetailBinding {

    /**
     * The lookups run once, here, against an already inflated root, and the fields they fill
     * cannot be reassigned later.
     */
    public ActivityProductDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Arguments are matched purely by position. findViewById takes its return type from each
        // parameter, so moving an entry still compiles. At run time it either throws a
        // ClassCastException while the binding is built, when the view's class does not fit the
        // new slot, or binds the wrong view when two slots share a type. A null slot gets no view
        // at all.
        super(bindingComponent, root, 0
            , root.findViewById(R.id.nested_scroll_view)
            , root.findViewById(R.id.image_view)
            , root.findViewById(R.id.button)
            , root.findViewById(R.id.button2)
            , root.findViewById(R.id.text_view)
            , root.findViewById(R.id.button3)
            , null
            , null
            , root.findViewById(R.id.text_view2)
            , root.findViewById(R.id.material_text_view)
            , root.findViewById(R.id.relative_layout)
            , root.findViewById(R.id.linear_layout3)
            , root.findViewById(R.id.web_view)
            , root.findViewById(R.id.image_view2)
            , root.findViewById(R.id.relative_layout2)
            , root.findViewById(R.id.view)
            , root.findViewById(R.id.recycler_view)
            , root.findViewById(R.id.text_view3)
            , root.findViewById(R.id.relative_layout3)
            , root.findViewById(R.id.view2)
            , root.findViewById(R.id.recycler_view2)
            , root.findViewById(R.id.text_view4)
            , root.findViewById(R.id.linear_layout4)
            , root.findViewById(R.id.text_view5)
            , root.findViewById(R.id.linear_layout5)
            , root.findViewById(R.id.text_view6)
            , root.findViewById(R.id.button4)
            , root.findViewById(R.id.text_view7)
            , root.findViewById(R.id.linear_layout6)
            , root.findViewById(R.id.text_view8)
            , root.findViewById(R.id.text_view9)
            , root.findViewById(R.id.linear_layout7)
            , root.findViewById(R.id.linear_layout8)
            , root.findViewById(R.id.text_view10)
            , root.findViewById(R.id.worm_dots_indicator)
            , root.findViewById(R.id.linear_layout9)
            , root.findViewById(R.id.recycler_view3)
            , root.findViewById(R.id.constraint_layout)
            , null
            , root.findViewById(R.id.linear_layout10)
            , root.findViewById(R.id.view3)
            , null
            , null
            , root.findViewById(R.id.image_view3)
            , root.findViewById(R.id.text_view11)
            , root.findViewById(R.id.text_view12)
            , root.findViewById(R.id.linear_layout11)
            , root.findViewById(R.id.text_view13)
            , root.findViewById(R.id.linear_layout12)
            , null
            , root.findViewById(R.id.recycler_view4)
            , null
            , root.findViewById(R.id.linear_layout13)
            , root.findViewById(R.id.text_view14)
            , root.findViewById(R.id.text_view15)
            , null
            , root.findViewById(R.id.text_view16)
            , root.findViewById(R.id.relative_layout4)
            , root.findViewById(R.id.linear_layout14)
            , root.findViewById(R.id.text_view17)
            , root.findViewById(R.id.text_view18)
            , root.findViewById(R.id.image_view5)
            , root.findViewById(R.id.image_view6)
            , root.findViewById(R.id.linear_layout15)
            , root.findViewById(R.id.linear_layout16)
            , root.findViewById(R.id.image_view7)
            , root.findViewById(R.id.recycler_view5)
            , root.findViewById(R.id.view4)
            , root.findViewById(R.id.linear_layout17)
            , root.findViewById(R.id.text_view19)
            , root.findViewById(R.id.recycler_view6)
            , root.findViewById(R.id.text_view20)
            , root.findViewById(R.id.text_view21)
            , root.findViewById(R.id.relative_layout5)
            , null
            , root.findViewById(R.id.material_button)
            , root.findViewById(R.id.view_pager));
    }

    /**
     * Only assigns the inherited item field: it neither calls super nor updates any view, so
     * nothing on screen changes until other code reads item and fills the views.
     */
    @Override
    public void setItem(com.velvania.shopper.model.ProductItem item) {
        this.item = item;
    }
}
