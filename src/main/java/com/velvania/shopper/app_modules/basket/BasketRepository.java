/*
 * Builds the request for clearing a cart: starts from the factory's header map, adds a "new" entry
 * set to true, and returns the service's Single for the given cart id.
 */
package com.velvania.shopper.app_modules.basket;

import com.velvania.shopper.ApiConfig.HeaderMapFactory;
import com.velvania.shopper.model.response.CartRemoveAllResponse;
import com.velvania.shopper.network.service.ApiClient;

import io.reactivex.Single;

import java.util.HashMap;

public final class BasketRepository {
    public final Single<CartRemoveAllResponse> removeAll(final int cartId) {
        HashMap<String, Object> headerMap = HeaderMapFactory.createHeaderMap();
        headerMap.put("new", true);

        return ApiClient.getService().removeAllFromCart(cartId, headerMap);
    }
}
