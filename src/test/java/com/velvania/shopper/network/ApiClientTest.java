package com.velvania.shopper.network;

import static org.junit.Assert.assertEquals;

import com.velvania.backend.BackendServer;
import com.velvania.shopper.ApiConfig;
import com.velvania.shopper.AppSettings;
import com.velvania.shopper.model.ProductItem;
import com.velvania.shopper.model.response.GetCartResponseItem;
import com.velvania.shopper.network.service.ApiClient;
import com.velvania.shopper.network.service.VelvaniaService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The app's service interface, through ApiClient, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private VelvaniaService service;

    @Before
    public void startBackend() throws Exception {
        ApiConfig.setBaseUrl(BackendServer.start());
        service = ApiClient.getService();
    }

    private List<String> galleryIds(Object... keysAndValues) throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) params.put((String) keysAndValues[i], keysAndValues[i + 1]);
        List<String> ids = new ArrayList<>();
        for (ProductItem item : service.productGallery(params).execute().body().getData()) ids.add(item.getId());
        return ids;
    }

    @Test
    public void galleryFiltersAndPages() throws Exception {
        assertEquals(List.of("3"), galleryIds("q", "TİŞÖRT"));
        assertEquals(List.of("8"), galleryIds("category", "30", "stock", "1"));
        assertEquals(List.of("2"), galleryIds("category", "20", "pg", 2, "perpage", 1));
        assertEquals(List.of("2", "6"), galleryIds("product_ids", "6,2"));
    }

    @Test
    public void cartTotalsFollowQuantityStockAndCoupon() throws Exception {
        HashMap<String, Object> login = new HashMap<>();
        login.put("email", "deniz@velvania.test");
        login.put("password", "Velvania123");
        AppSettings.UserSession.INSTANCE.setToken(service.login(login).execute().body().getData().get(0).getToken());
        HashMap<String, Object> params = ApiConfig.HeaderMapFactory.createHeaderMap();
        params.put("product_id", "2");
        params.put("count", 3);

        GetCartResponseItem.DataBean cart = service.updateCartQuantity(params).execute().body().getData();
        assertEquals(360.0, cart.getTotal(), 0.001);

        params.put("count", 4);
        assertEquals("CRE007", service.updateCartQuantity(params).execute().body().getCode());

        params.put("coupon_code", "HOSGELDIN");
        cart = service.applyCoupon(params).execute().body().getData();
        assertEquals(25.0, cart.getDiscount_total(), 0.001);
        assertEquals(335.0, cart.getTotal(), 0.001);
    }
}
