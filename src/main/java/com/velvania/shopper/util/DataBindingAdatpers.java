package com.velvania.shopper.util;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Helpers the bindings call while binding their views.
 */
public class DataBindingAdatpers {

    /**
     * Sets the text view's typeface by weight name: "bold", "medium", anything else is regular.
     */
    public static void setTypeFace(TextView view, String weight) {
        if ("bold".equals(weight)) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        } else if ("medium".equals(weight)) {
            view.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        } else {
            view.setTypeface(Typeface.DEFAULT);
        }
    }
}
