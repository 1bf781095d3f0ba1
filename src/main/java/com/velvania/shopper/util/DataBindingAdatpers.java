package com.velvania.shopper.util;

import android.widget.TextView;

import com.velvania.shopper.custom_views.AppTypefaces;

/**
 * Helpers the bindings call while binding their views.
 */
public class DataBindingAdatpers {

    /**
     * Sets the app's typeface by weight name: "bold", "medium", anything else is regular.
     */
    public static void setTypeFace(TextView view, String weight) {
        // equals is called on the literal, so a null weight gets the regular typeface. The match
        // is case-sensitive: "Bold" is regular too.
        if ("bold".equals(weight)) {
            view.setTypeface(AppTypefaces.getBoldTypeface());
        } else if ("medium".equals(weight)) {
            view.setTypeface(AppTypefaces.getMedium());
        } else {
            view.setTypeface(AppTypefaces.getTypeface());
        }
    }
}
