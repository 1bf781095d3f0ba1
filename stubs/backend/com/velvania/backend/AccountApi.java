/*
 * Stands in for the shop's backend: session, start settings, countries, device registration,
 * login/logout, the customer's data and password, favourites, stock and price alarms, gift vouchers, stores,
 * orders and addresses of BackendServer.
 */
package com.velvania.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class AccountApi {
    private AccountApi() {
    }

    static void routes(BackendServer server, Store store) {
        // A known token is kept; otherwise a new guest session starts.
        server.route("POST", "token", r -> tokenReply(store.sessions.containsKey(r.get("token")) ? r.get("token") : store.newSession(null, 0), "", null));

        server.route("GET", "init", r -> {
            JsonObject data = store.seed.getAsJsonObject("settings").deepCopy();
            data.add("language_list", store.seed.get("languages"));
            JsonArray currencies = new JsonArray();
            for (JsonObject c : Store.list(store.seed.getAsJsonArray("currencies"))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", Store.str(c, "id"));
                currencies.add(item);
            }
            data.add("currency_list", currencies);
            return Store.ok("", data);
        });

        server.route("GET", "countries", r -> {
            // A store whose country list is null answers without one.
            if (store.seed.get("countries").isJsonNull()) return Store.ok("");
            JsonArray countries = new JsonArray();
            for (JsonObject c : Store.list(store.seed.getAsJsonArray("countries"))) {
                JsonObject titles = c.getAsJsonObject("title");
                JsonObject country = new JsonObject();
                country.addProperty("code", Store.str(c, "code"));
                country.addProperty("title", Store.str(titles, titles.has(r.get("lang")) ? r.get("lang") : "tr"));
                countries.add(country);
            }
            JsonObject reply = Store.ok("");
            reply.add("countries", countries);
            return reply;
        });

        server.route("POST", "device", r -> {
            store.session(r);
            JsonObject device = new JsonObject();
            device.addProperty("token", r.get("token"));
            device.addProperty("notification", Boolean.parseBoolean(r.get("notification")));
            store.devices.put(r.get("firebase_token"), device);
            return Store.ok("Cihaz kaydedildi.");
        });

        server.route("POST", "login", r -> {
            for (JsonObject c : store.customers.values()) {
                if (Store.str(c, "email").equalsIgnoreCase(r.get("email").trim()) && Store.str(c, "password").equals(r.get("password"))) {
                    store.sessions.remove(r.get("token"));
                    return tokenReply(store.newSession(Store.str(c, "id"), c.get("cart_id").getAsInt()), "Giriş başarılı.", c);
                }
            }
            throw new BackendServer.Failure("E-posta adresi veya şifre hatalı.", "LOG001");
        });

        // The old session ends and a guest token takes its place.
        server.route("POST", "logout", r -> {
            if (r.headers.getFirst("api-key") == null) throw new BackendServer.Failure("Yetkisiz istek.", null);
            store.sessions.remove(r.get("token"));
            return tokenReply(store.newSession(null, 0), "Çıkış yapıldı.", null);
        });

        server.route("GET", "customer", r -> Store.ok("", customerJson(store.customer(r))));

        // Name, e-mail and phone; the e-mail stays one customer's.
        server.route("POST", "customer", r -> {
            JsonObject customer = store.customer(r);
            if (r.get("name").isBlank()) throw new BackendServer.Failure("Ad soyad boş olamaz.", null);
            if (!r.get("email").trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new BackendServer.Failure("Geçerli bir e-posta adresi girin.", null);
            for (JsonObject c : store.customers.values())
                if (c != customer && Store.str(c, "email").equalsIgnoreCase(r.get("email").trim()))
                    throw new BackendServer.Failure("Bu e-posta adresi başka bir hesapta kayıtlı.", null);
            customer.addProperty("name", r.get("name").trim());
            customer.addProperty("email", r.get("email").trim());
            customer.addProperty("phone", r.get("phone").trim());
            return Store.ok("Bilgileriniz güncellendi.", customerJson(customer));
        });

        server.route("POST", "customer/password", r -> {
            JsonObject customer = store.customer(r);
            if (!Store.str(customer, "password").equals(r.get("current_password"))) throw new BackendServer.Failure("Mevcut şifreniz hatalı.", null);
            if (r.get("new_password").isEmpty()) throw new BackendServer.Failure("Yeni şifre boş olamaz.", null);
            customer.addProperty("password", r.get("new_password"));
            return Store.ok("Şifreniz değiştirildi.");
        });

        server.route("GET", "favorites", r -> {
            JsonArray data = new JsonArray();
            for (JsonElement id : store.customer(r).getAsJsonArray("favorites"))
                data.add(store.productJson(store.product(id.getAsString()), store.currency(r)));
            return Store.ok("", data);
        });

        server.route("POST", "favorites/remove", r -> {
            if (!store.customer(r).getAsJsonArray("favorites").remove(new JsonPrimitive(r.get("product_id"))))
                throw new BackendServer.Failure("Ürün favorilerinizde değil.", null);
            return Store.ok("Ürün favorilerinizden çıkarıldı.");
        });

        server.route("POST", "stock-alarm", r -> {
            JsonObject customer = store.customer(r);
            JsonObject product = store.product(r.get("product_id"));
            if (!r.get("sub_product_id").isEmpty() && Store.variant(product, r.get("sub_product_id")) == null)
                throw new BackendServer.Failure("Ürün seçeneği bulunamadı.", null);
            JsonPrimitive alarm = new JsonPrimitive(r.get("product_id") + ":" + r.get("sub_product_id"));
            if (customer.getAsJsonArray("stock_alarms").contains(alarm)) throw new BackendServer.Failure("Bu ürün için stok alarmınız zaten var.", null);
            customer.getAsJsonArray("stock_alarms").add(alarm);
            return Store.ok("Ürün stoğa girdiğinde size haber vereceğiz.");
        });

        // Each alarm is "product_id:sub_product_id"; it is answered as its product with the variant's name.
        server.route("GET", "stock-alarm", r -> {
            JsonArray data = new JsonArray();
            for (JsonElement alarm : store.customer(r).getAsJsonArray("stock_alarms")) {
                String[] ids = alarm.getAsString().split(":", -1);
                JsonObject product = store.product(ids[0]);
                JsonObject item = store.productJson(product, store.currency(r));
                item.addProperty("variant_name", Store.variantName(Store.variant(product, ids[1])));
                data.add(item);
            }
            return Store.ok("", data);
        });

        // Each alarm is answered as its product and the price asked for, both in the asked currency.
        server.route("GET", "price-alarm", r -> {
            String currency = store.currency(r);
            JsonArray data = new JsonArray();
            for (JsonObject alarm : Store.list(store.customer(r).getAsJsonArray("price_alarms"))) {
                JsonObject item = new JsonObject();
                item.add("product", store.productJson(store.product(Store.str(alarm, "product_id")), currency));
                item.addProperty("price", Store.round(Store.num(alarm, "price", 0) * store.rate(currency)));
                data.add(item);
            }
            return Store.ok("", data);
        });

        // The customer's gift vouchers are codes of the store's coupons; amounts in the asked currency.
        server.route("GET", "coupons", r -> {
            String currency = store.currency(r);
            JsonArray data = new JsonArray();
            for (JsonElement code : store.customer(r).getAsJsonArray("vouchers")) {
                JsonObject coupon = CartApi.coupon(store, code.getAsString());
                JsonObject item = new JsonObject();
                item.addProperty("code", Store.str(coupon, "code"));
                item.addProperty("amount", Store.round(Store.num(coupon, "amount", 0) * store.rate(currency)));
                item.addProperty("min_total", Store.round(Store.num(coupon, "min_total", 0) * store.rate(currency)));
                item.addProperty("currency", currency);
                data.add(item);
            }
            return Store.ok("", data);
        });

        server.route("GET", "stores", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject s : Store.list(store.seed.getAsJsonArray("stores"))) {
                JsonObject names = s.getAsJsonObject("name");
                JsonObject item = s.deepCopy();
                item.addProperty("name", Store.str(names, names.has(r.get("lang")) ? r.get("lang") : "tr"));
                data.add(item);
            }
            return Store.ok("", data);
        });

        server.route("GET", "orders", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject order : customerOrders(store, r)) data.add(order);
            return Store.ok("", data);
        });

        // Only an order still marked cancellable ("1") is cancelled.
        server.route("POST", "orders/cancel", r -> {
            for (JsonObject order : customerOrders(store, r)) {
                if (!Store.str(order, "orderCode").equals(r.get("order_code"))) continue;
                if (!Store.str(order, "cancelOrReturn").equals("1")) throw new BackendServer.Failure("Bu sipariş iptal edilemez.", null);
                order.addProperty("orderStatus", "İptal Edildi");
                order.addProperty("cancelOrReturn", "0");
                return Store.ok("Siparişiniz iptal edildi.");
            }
            throw new BackendServer.Failure("Sipariş bulunamadı.", null);
        });

        // Only an order marked returnable ("2") takes the return of some of its products; the reply carries the changed order.
        server.route("POST", "orders/return", r -> {
            for (JsonObject order : customerOrders(store, r)) {
                if (!Store.str(order, "orderCode").equals(r.get("order_code"))) continue;
                if (!Store.str(order, "cancelOrReturn").equals("2")) throw new BackendServer.Failure("Bu sipariş iade edilemez.", null);
                if (r.get("product_ids").isEmpty()) throw new BackendServer.Failure("İade edilecek ürünleri seçin.", null);
                JsonArray returned = new JsonArray();
                for (String id : r.get("product_ids").split(",")) {
                    boolean inOrder = false;
                    for (JsonObject line : Store.list(order.getAsJsonArray("orderDetails"))) inOrder |= Store.str(line, "productId").equals(id);
                    if (!inOrder) throw new BackendServer.Failure("Ürün bu siparişte yok.", null);
                    returned.add(id);
                }
                order.add("returned_products", returned);
                order.addProperty("orderStatus", "İade Talebi Alındı");
                order.addProperty("cancelOrReturn", "0");
                JsonArray data = new JsonArray();
                data.add(order);
                return Store.ok("İade talebiniz alındı.", data);
            }
            throw new BackendServer.Failure("Sipariş bulunamadı.", null);
        });

        server.route("GET", "addresses", r -> Store.ok("", store.customer(r).getAsJsonArray("addresses")));

        server.route("POST", "addresses/add", r -> {
            JsonArray addresses = store.customer(r).getAsJsonArray("addresses");
            JsonObject address = new JsonObject();
            address.add("values", addressValues(store, r));
            int id = 0;
            for (JsonObject a : Store.list(addresses)) id = Math.max(id, Integer.parseInt(Store.str(a, "id")));
            address.addProperty("id", String.valueOf(id + 1));
            addresses.add(address);
            return Store.ok("Adresiniz kaydedildi.");
        });

        server.route("POST", "addresses/update", r -> {
            JsonObject values = addressValues(store, r);
            for (JsonObject address : Store.list(store.customer(r).getAsJsonArray("addresses"))) {
                if (!Store.str(address, "id").equals(r.get("address_id"))) continue;
                address.add("values", values);
                return Store.ok("Adresiniz güncellendi.");
            }
            throw new BackendServer.Failure("Adres bulunamadı.", null);
        });
    }

    /** The request's values of the store's address fields; a required one left empty or a choice not offered is refused. */
    private static JsonObject addressValues(Store store, BackendServer.Req r) {
        JsonObject values = new JsonObject();
        for (JsonObject field : Store.list(store.seed.getAsJsonObject("settings").getAsJsonArray("address_fields"))) {
            String key = Store.str(field, "key");
            String value = r.get(key).trim();
            String title = Store.str(field.getAsJsonObject("title"), "tr");
            if (value.isEmpty() && field.get("required").getAsBoolean()) throw new BackendServer.Failure("Lütfen " + title + " alanını doldurun.", null);
            if (!value.isEmpty() && field.has("options") && !field.getAsJsonArray("options").contains(new JsonPrimitive(value)))
                throw new BackendServer.Failure(title + " için geçerli bir seçim yapın.", null);
            values.addProperty(key, value);
        }
        return values;
    }

    private static JsonObject tokenReply(String token, String message, JsonObject customer) {
        JsonObject item = new JsonObject();
        item.addProperty("token", token);
        if (customer != null) {
            item.addProperty("user_id", Store.str(customer, "id"));
            item.addProperty("name", Store.str(customer, "name"));
            item.addProperty("email", Store.str(customer, "email"));
        }
        JsonArray data = new JsonArray();
        data.add(item);
        return Store.ok(message, data);
    }

    private static JsonObject customerJson(JsonObject customer) {
        JsonObject data = new JsonObject();
        for (String key : new String[]{"name", "email", "phone"}) data.addProperty(key, Store.str(customer, key));
        return data;
    }

    private static java.util.List<JsonObject> customerOrders(Store store, BackendServer.Req r) {
        String id = Store.str(store.customer(r), "id");
        java.util.List<JsonObject> orders = new java.util.ArrayList<>();
        for (JsonObject o : Store.list(store.seed.getAsJsonArray("orders"))) if (Store.str(o, "customer_id").equals(id)) orders.add(o);
        return orders;
    }
}
