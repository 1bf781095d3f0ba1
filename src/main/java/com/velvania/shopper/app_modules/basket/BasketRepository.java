package com.velvania.shopper.app_modules.basket;

import com.velvania.shopper.helper.HeaderMapFactory;
import com.velvania.shopper.model.response.CartRemoveAllResponse;
import com.velvania.shopper.network.api.ApiClient;

import g.d.u;

import java.util.HashMap;

public final class BasketRepository {
    /**
     * Sends the request with the shared header map plus a "new" flag set to true.
     */
    public final u<CartRemoveAllResponse> removeAll(final int cartId) {
        HashMap<String, Object> headerMap = HeaderMapFactory.create();
        headerMap.put("new", true);

        return ApiClient.getService().removeAllFromCart(cartId, headerMap);
    }
}
