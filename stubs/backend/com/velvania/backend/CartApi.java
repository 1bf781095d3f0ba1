/*
 * Stands in for the shop's backend: the session's cart in BackendServer. Every change answers with
 * the whole cart, its totals worked out again (VAT included, in the asked currency).
 */
package com.velvania.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class CartApi {
    private CartApi() {
    }

    static void routes(BackendServer server, Store store) {
        server.route("GET", "cart", r -> reply(store, r, ""));

        // A product with variants needs a leaf variant; the count starts at the minimum order count
        // and the cart may not hold more than the stock (CRE007).
        server.route("POST", "cart/add", r -> {
            JsonObject cart = cart(store, r);
            JsonObject product = store.product(r.get("product_id"));
            if (!Store.str(product, "is_active").isEmpty() && !Store.str(product, "is_active").equals("1"))
                throw new BackendServer.Failure("Ürün şu an satışta değil.", "CRE001");
            int variantId = 0;
            JsonObject stockHolder = product;
            if (Store.str(product, "has_variant").equals("1")) {
                JsonObject[] variant = Store.variant(product, r.get("sub_product_id"));
                if (r.get("sub_product_id").isEmpty()) throw new BackendServer.Failure("Lütfen ürün seçeneği seçin.", "CRE002");
                if (variant == null) throw new BackendServer.Failure("Ürün seçeneği bulunamadı.", "CRE003");
                variantId = Integer.parseInt(r.get("sub_product_id"));
                stockHolder = variant[0];
            }
            double min = Store.num(product, "min_order_count", 1);
            double count = r.num("count", min);
            if (count < min) throw new BackendServer.Failure("Bu üründen en az " + min + " adet alınabilir.", "CRE004");
            JsonObject line = line(cart, r.get("product_id"), variantId);
            double inCart = line == null ? 0 : line.get("count").getAsDouble();
            if (inCart + count > Store.stock(stockHolder)) throw new BackendServer.Failure("Yeterli stok yok.", "CRE007");
            if (line == null) {
                line = new JsonObject();
                line.addProperty("product_id", r.get("product_id"));
                line.addProperty("variant_id", variantId);
                cart.getAsJsonArray("lines").add(line);
            }
            line.addProperty("count", inCart + count);
            return reply(store, r, "Ürün sepetinize eklendi.");
        });

        server.route("POST", "cart/quantity", r -> {
            JsonObject line = existing(cart(store, r), r);
            JsonObject product = store.product(Store.str(line, "product_id"));
            double count = r.num("count", 0);
            if (count <= 0) {
                cart(store, r).getAsJsonArray("lines").remove(line);
                return reply(store, r, "Ürün sepetinizden çıkarıldı.");
            }
            if (count < Store.num(product, "min_order_count", 1))
                throw new BackendServer.Failure("Bu üründen en az " + Store.num(product, "min_order_count", 1) + " adet alınabilir.", "CRE004");
            if (count > Store.stock(holder(product, line))) throw new BackendServer.Failure("Yeterli stok yok.", "CRE007");
            line.addProperty("count", count);
            return reply(store, r, "Sepetiniz güncellendi.");
        });

        server.route("POST", "cart/notes", r -> {
            JsonObject line = existing(cart(store, r), r);
            line.addProperty("gift_package", Boolean.parseBoolean(r.get("gift_package")) || r.get("gift_package").equals("1"));
            line.addProperty("gift_notes", r.get("gift_note"));
            line.addProperty("order_notes", r.get("order_note"));
            return reply(store, r, "Notunuz kaydedildi.");
        });

        server.route("POST", "cart/remove", r -> {
            cart(store, r).getAsJsonArray("lines").remove(existing(cart(store, r), r));
            return reply(store, r, "Ürün sepetinizden çıkarıldı.");
        });

        server.route("POST", "cart/move-to-favorites", r -> {
            JsonArray favorites = store.customer(r).getAsJsonArray("favorites");
            JsonObject line = existing(cart(store, r), r);
            cart(store, r).getAsJsonArray("lines").remove(line);
            if (!favorites.contains(line.get("product_id"))) favorites.add(line.get("product_id"));
            return reply(store, r, "Ürün favorilerinize taşındı.");
        });

        server.route("POST", "cart/(\\d+)/remove-all", r -> {
            if (store.session(r).cartId != Integer.parseInt(r.path.group(1))) throw new BackendServer.Failure("Sepet bulunamadı.", null);
            JsonObject cart = cart(store, r);
            cart.add("lines", new JsonArray());
            cart.remove("coupon");
            cart.remove("campaign");
            return reply(store, r, "Sepetiniz boşaltıldı.");
        });

        server.route("POST", "cart/campaign", r -> {
            if (Store.byId(store.seed.getAsJsonArray("campaigns"), r.get("campaign_id")) == null)
                throw new BackendServer.Failure("Kampanya bulunamadı.", null);
            cart(store, r).addProperty("campaign", r.get("campaign_id"));
            return reply(store, r, "Kampanya seçildi.");
        });

        // A coupon may ask for a minimum cart total (in TL).
        server.route("POST", "cart/coupon", r -> {
            JsonObject cart = cart(store, r);
            String code = r.get("coupon_code").trim();
            JsonObject coupon = coupon(store, code);
            if (coupon == null) throw new BackendServer.Failure("Kupon kodu geçersiz.", null);
            double subTotal = totals(store, cart, "TL", null)[0];
            if (subTotal < Store.num(coupon, "min_total", 0))
                throw new BackendServer.Failure("Bu kupon için sepet tutarı en az " + Store.num(coupon, "min_total", 0) + " TL olmalı.", null);
            cart.addProperty("coupon", code.toUpperCase(java.util.Locale.ROOT));
            return reply(store, r, "Kupon uygulandı.");
        });
    }

    private static JsonObject cart(Store store, BackendServer.Req r) {
        return store.carts.get(store.session(r).cartId);
    }

    private static JsonObject line(JsonObject cart, String productId, int variantId) {
        for (JsonElement e : cart.getAsJsonArray("lines")) {
            JsonObject line = e.getAsJsonObject();
            if (Store.str(line, "product_id").equals(productId) && line.get("variant_id").getAsInt() == variantId) return line;
        }
        return null;
    }

    private static JsonObject existing(JsonObject cart, BackendServer.Req r) {
        JsonObject line = line(cart, r.get("product_id"), (int) r.num("variant_id", 0));
        if (line == null) throw new BackendServer.Failure("Ürün sepetinizde yok.", "CRE008");
        return line;
    }

    private static JsonObject holder(JsonObject product, JsonObject line) {
        JsonObject[] variant = Store.variant(product, Store.str(line, "variant_id"));
        return variant == null ? product : variant[0];
    }

    static JsonObject coupon(Store store, String code) {
        for (JsonObject c : Store.list(store.seed.getAsJsonArray("coupons"))) if (Store.str(c, "code").equalsIgnoreCase(code)) return c;
        return null;
    }

    /**
     * Works the cart out in the currency: {sub total, discount, gift packages, total, item count};
     * when products is given, the cart lines are added to it as the app's ProductsBean.
     */
    private static double[] totals(Store store, JsonObject cart, String currency, JsonArray products) {
        double rate = store.rate(currency);
        JsonObject settings = store.seed.getAsJsonObject("cart_settings");
        JsonObject campaign = cart.has("campaign") ? Store.byId(store.seed.getAsJsonArray("campaigns"), Store.str(cart, "campaign")) : null;
        double subTotal = 0, gifts = 0, count = 0;
        for (JsonElement e : cart.getAsJsonArray("lines")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject product = store.product(Store.str(line, "product_id"));
            JsonObject[] variant = Store.variant(product, Store.str(line, "variant_id"));
            JsonObject priced = variant != null && variant[0].has("price") ? variant[0] : product;
            double vat = Store.num(product, "vat", 0);
            double unit = Store.num(priced, priced == product ? "price_sell" : "price", 0) * rate;
            double lineTotal = Store.round(unit * (1 + vat / 100) * line.get("count").getAsDouble());
            boolean gift = line.has("gift_package") && line.get("gift_package").getAsBoolean();
            subTotal += lineTotal;
            count += line.get("count").getAsDouble();
            if (gift) gifts += Store.num(settings, "gift_package_cost", 0) * rate;
            if (products == null) continue;
            JsonObject item = store.productJson(product, currency);
            item.remove("variants");
            item.addProperty("product_id", Store.str(product, "id"));
            item.addProperty("variant_id", line.get("variant_id").getAsInt());
            item.addProperty("variant_name", Store.variantName(variant));
            item.addProperty("price_sell", Store.round(unit));
            item.addProperty("price_not_discounted", Store.round(Store.num(priced, "price_not_discounted", unit / rate) * rate));
            item.addProperty("stock", Store.stock(variant == null ? product : variant[0]));
            item.addProperty("count", line.get("count").getAsDouble());
            item.addProperty("price_total", lineTotal);
            item.addProperty("campaign_name", campaign == null ? "" : Store.str(campaign, "title"));
            item.addProperty("is_gift_package_active", gift);
            // A note never written comes as null.
            item.add("gift_notes", line.get("gift_notes"));
            item.add("order_notes", line.get("order_notes"));
            products.add(item);
        }
        double discount = campaign == null ? 0 : subTotal * Store.num(campaign, "rate", 0) / 100;
        JsonObject coupon = cart.has("coupon") ? coupon(store, Store.str(cart, "coupon")) : null;
        if (coupon != null) discount += coupon.has("rate") ? subTotal * Store.num(coupon, "rate", 0) / 100 : Store.num(coupon, "amount", 0) * rate;
        discount = Store.round(Math.min(discount, subTotal));
        return new double[]{Store.round(subTotal), discount, Store.round(gifts), Store.round(subTotal - discount + gifts), count};
    }

    private static JsonObject reply(Store store, BackendServer.Req r, String message) {
        JsonObject cart = cart(store, r);
        String currency = store.currency(r);
        JsonArray products = new JsonArray();
        double[] totals = totals(store, cart, currency, products);
        JsonObject settings = store.seed.getAsJsonObject("cart_settings");
        JsonObject data = new JsonObject();
        data.addProperty("id", store.session(r).cartId);
        data.add("products", products);
        JsonArray campaigns = new JsonArray();
        for (JsonObject c : Store.list(store.seed.getAsJsonArray("campaigns"))) {
            JsonObject item = c.deepCopy();
            item.addProperty("selected", Store.str(c, "id").equals(Store.str(cart, "campaign")));
            campaigns.add(item);
        }
        data.add("campaign_list", campaigns);
        for (String key : new String[]{"is_favor_coupon_active", "is_gift_note_active", "is_order_note_active"}) data.add(key, settings.get(key));
        data.addProperty("gift_package_cost", String.valueOf(Store.round(Store.num(settings, "gift_package_cost", 0) * store.rate(currency))));
        data.add("coupon_code", cart.get("coupon"));
        data.addProperty("sub_total", totals[0]);
        data.addProperty("discount_total", totals[1]);
        data.addProperty("gift_package_total", totals[2]);
        data.addProperty("total", totals[3]);
        data.addProperty("cart_count", totals[4]);
        return Store.ok(message, data);
    }
}
