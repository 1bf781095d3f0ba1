/*
 * Single-method callback that hands a clicked View to its implementer.
 */
package com.velvania.shopper.app_modules.basket;

import android.view.View;

public interface BasketCallback {
    void onClick(View view);
}
