package com.velvania.shopper.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velvania.aniyuzuk.R;

/**
 * Binds the fragment_order_detail layout to FragmentOrderDetailBinding.
 */
public class FragmentOrderDetailBinding2 extends FragmentOrderDetailBinding {

    public FragmentOrderDetailBinding2(DataBindingComponent bindingComponent, View root) {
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
    }
}
