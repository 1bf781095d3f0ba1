/*
 * Stands in for the shop's backend data: the in-memory store behind BackendServer, seeded from
 * stubs/backend/seed.json (catalogue, customer, cart, orders, contents, settings). Field names
 * are the ones the app's models read.
 */
package com.velvania.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class Store {
    /** A token's session: the logged-in customer (null for a guest) and its cart. */
    static final class Session {
        String customerId;
        int cartId;
    }

    public final JsonObject seed;
    final Map<String, JsonObject> products = new LinkedHashMap<>();
    final Map<String, JsonObject> customers = new HashMap<>();
    final Map<Integer, JsonObject> carts = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, JsonObject> devices = new HashMap<>();
    String baseUrl;
    private int nextCartId = 100;

    private Store(JsonObject seed) {
        this.seed = seed;
        for (JsonElement p : seed.getAsJsonArray("products")) products.put(str(p.getAsJsonObject(), "id"), p.getAsJsonObject());
        for (JsonElement c : seed.getAsJsonArray("customers")) customers.put(str(c.getAsJsonObject(), "id"), c.getAsJsonObject());
        for (JsonElement c : seed.getAsJsonArray("carts")) carts.put(c.getAsJsonObject().get("id").getAsInt(), c.getAsJsonObject());
    }

    static Store fromSeed() throws IOException {
        String file = System.getProperty("velvania.seed", "stubs/backend/seed.json");
        return new Store(JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    // ---- sessions

    /** A session for customerId (null: a guest) on cartId (0: a new empty cart); returns its token. */
    String newSession(String customerId, int cartId) {
        Session s = new Session();
        s.customerId = customerId;
        s.cartId = cartId;
        if (cartId == 0) {
            s.cartId = nextCartId++;
            JsonObject cart = new JsonObject();
            cart.add("lines", new JsonArray());
            carts.put(s.cartId, cart);
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, s);
        return token;
    }

    Session session(BackendServer.Req r) {
        Session s = sessions.get(r.get("token"));
        if (s == null) throw new BackendServer.Failure("Oturum bulunamadı.", "MOB002");
        return s;
    }

    /** The logged-in customer of the request's session. */
    JsonObject customer(BackendServer.Req r) {
        Session s = session(r);
        if (s.customerId == null) throw new BackendServer.Failure("Bu işlem için giriş yapmalısınız.", "MOB001");
        return customers.get(s.customerId);
    }

    // ---- catalogue

    JsonObject product(String id) {
        JsonObject p = products.get(id);
        if (p == null) throw new BackendServer.Failure("Ürün bulunamadı.", null);
        return p;
    }

    /** The variant with this id and, for a child, its parent: {leaf, parent}; null when none. */
    static JsonObject[] variant(JsonObject product, String variantId) {
        if (!product.has("variants")) return null;
        for (JsonElement v : product.getAsJsonArray("variants")) {
            JsonObject first = v.getAsJsonObject();
            if (first.has("children")) {
                for (JsonElement c : first.getAsJsonArray("children"))
                    if (variantId.equals(str(c.getAsJsonObject(), "variant_id"))) return new JsonObject[]{c.getAsJsonObject(), first};
            } else if (variantId.equals(str(first, "variant_id"))) {
                return new JsonObject[]{first, null};
            }
        }
        return null;
    }

    /** The name of a variant() result, its parent's first ("Kırmızı / M"); "" for none. */
    static String variantName(JsonObject[] variant) {
        return variant == null ? "" : (variant[1] == null ? "" : str(variant[1], "type") + " / ") + str(variant[0], "type");
    }

    static double stock(JsonObject productOrVariant) {
        if (productOrVariant.has("children")) return sum(productOrVariant.getAsJsonArray("children"));
        if (productOrVariant.has("variants")) return sum(productOrVariant.getAsJsonArray("variants"));
        return num(productOrVariant, "stock", 0);
    }

    private static double sum(JsonArray variants) {
        double total = 0;
        for (JsonElement v : variants) total += stock(v.getAsJsonObject());
        return total;
    }

    /** The request's currency when the store has it, else TL. */
    String currency(BackendServer.Req r) {
        return byId(seed.getAsJsonArray("currencies"), r.get("currency")) == null ? "TL" : r.get("currency");
    }

    double rate(String currency) {
        return byId(seed.getAsJsonArray("currencies"), currency).get("rate").getAsDouble();
    }

    /** A product as the app reads it: names filled in, prices in the asked currency, stock flags, image URLs. */
    JsonObject productJson(JsonObject p, String currency) {
        double rate = rate(currency);
        JsonObject o = p.deepCopy();
        String id = str(p, "id");
        o.addProperty("brand", str(byId(seed.getAsJsonArray("brands"), str(p, "brand_id")), "title"));
        o.addProperty("category_name", str(byId(seed.getAsJsonArray("categories"), str(p, "category_id")), "title"));
        JsonObject image = new JsonObject();
        for (String size : new String[]{"small", "medium", "big"}) image.addProperty(size, baseUrl + "img/p" + id + "-" + size + ".png");
        o.add("image", image);
        o.addProperty("currency", "TL");
        o.addProperty("target_currency", currency);
        for (String key : new String[]{"price_sell", "price_buy", "price_not_discounted"}) o.addProperty(key, round(num(p, key, 0) * rate));
        o.addProperty("stock", stock(p));
        o.addProperty("in_stock", stock(p) > 0);
        if (!o.has("stock_unit")) o.addProperty("stock_unit", "Adet");
        if (!o.has("stock_unit_id")) o.addProperty("stock_unit_id", "1");
        if (o.has("variants")) variantsJson(o.getAsJsonArray("variants"), rate);
        // The detail's pages: its description page, its features and the other products of its category.
        o.addProperty("detail_url", baseUrl + "products/" + id + "/description");
        JsonArray filters = new JsonArray();
        for (String[] f : new String[][]{{"Marka", str(o, "brand")}, {"Kategori", str(o, "category_name")}}) {
            JsonObject filter = new JsonObject();
            filter.addProperty("title", f[0]);
            filter.addProperty("value", f[1]);
            filters.add(filter);
        }
        o.add("filters", filters);
        List<String> related = new ArrayList<>();
        for (JsonObject other : products.values())
            if (!str(other, "id").equals(id) && str(other, "category_id").equals(str(p, "category_id"))) related.add(str(other, "id"));
        o.addProperty("related_products", String.join(",", related));
        // Its installments: each of the store's plans its TL price reaches, with the plan's interest; its comments come as seeded.
        JsonArray installments = new JsonArray();
        for (JsonObject plan : list(seed.getAsJsonArray("installment_plans"))) {
            if (num(p, "price_sell", 0) < num(plan, "min_price", 0)) continue;
            int count = plan.get("count").getAsInt();
            double total = num(p, "price_sell", 0) * rate * (1 + num(plan, "rate", 0) / 100);
            JsonObject installment = new JsonObject();
            installment.addProperty("count", count);
            installment.addProperty("monthly_price", round(total / count));
            installment.addProperty("total_price", round(total));
            installments.add(installment);
        }
        o.add("installments", installments);
        return o;
    }

    private void variantsJson(JsonArray variants, double rate) {
        for (JsonElement e : variants) {
            JsonObject v = e.getAsJsonObject();
            v.addProperty("stock", (int) stock(v));
            v.addProperty("in_stock", stock(v) > 0);
            for (String key : new String[]{"price", "price_not_discounted"}) if (v.has(key)) v.addProperty(key, round(num(v, key, 0) * rate));
            if (v.has("type_image")) v.addProperty("type_image", baseUrl + str(v, "type_image"));
            if (v.has("children")) variantsJson(v.getAsJsonArray("children"), rate);
        }
    }

    /** Whether every word of the query is in the product's title, brand or category (Turkish case rules). */
    boolean matches(JsonObject p, String query) {
        Locale tr = new Locale("tr");
        String text = (str(p, "title") + " " + str(byId(seed.getAsJsonArray("brands"), str(p, "brand_id")), "title") + " "
                + str(byId(seed.getAsJsonArray("categories"), str(p, "category_id")), "title")).toLowerCase(tr);
        for (String word : query.toLowerCase(tr).trim().split("\\s+")) if (!text.contains(word)) return false;
        return true;
    }

    // ---- JSON helpers

    static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", message);
        return o;
    }

    static JsonObject ok(String message, JsonElement data) {
        JsonObject o = ok(message);
        o.add("data", data);
        return o;
    }

    static JsonObject fail(String message, String code) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("message", message);
        o.addProperty("code", code);
        return o;
    }

    static JsonObject byId(JsonArray items, String id) {
        for (JsonElement e : items) if (id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        return null;
    }

    static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    static double num(JsonObject o, String key, double fallback) {
        return o.has(key) ? o.get(key).getAsDouble() : fallback;
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    static List<JsonObject> list(JsonArray items) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : items) list.add(e.getAsJsonObject());
        return list;
    }
}
