/*
 * Stands in for the shop's backend: product gallery and detail, search suggestions (also the Waw
 * Labs search), contents, site settings and in-app links of BackendServer.
 */
package com.velvania.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class CatalogApi {
    private static final Pattern LINK = Pattern.compile("(urun|kategori|marka|icerik|sayfa)/([^/]+)");

    private CatalogApi() {
    }

    static void routes(BackendServer server, Store store) {
        // Filters q (every word), category, brand, stock ("1": in stock only) and product_ids, then pages by pg/perpage.
        server.route("GET", "products", r -> {
            List<String> ids = Arrays.asList(r.get("product_ids").split("[,;|\\s]+"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : store.products.values()) {
                if (!r.get("q").isEmpty() && !store.matches(p, r.get("q"))) continue;
                if (!r.get("category").isEmpty() && !Store.str(p, "category_id").equals(r.get("category"))) continue;
                if (!r.get("brand").isEmpty() && !Store.str(p, "brand_id").equals(r.get("brand"))) continue;
                if (r.get("stock").equals("1") && Store.stock(p) <= 0) continue;
                if (!r.get("product_ids").isEmpty() && !ids.contains(Store.str(p, "id"))) continue;
                found.add(p);
            }
            int perPage = (int) r.num("perpage", 20);
            int from = Math.min(found.size(), ((int) Math.max(1, r.num("pg", 1)) - 1) * perPage);
            JsonArray data = new JsonArray();
            for (JsonObject p : found.subList(from, Math.min(found.size(), from + perPage))) data.add(store.productJson(p, store.currency(r)));
            return Store.ok("", data);
        });

        server.route("GET", "products/([^/]+)", r -> {
            return Store.ok("", store.productJson(store.product(r.path.group(1)), store.currency(r)));
        });

        server.route("GET", "suggestions", r -> {
            JsonObject reply = new JsonObject();
            reply.add("data", suggestions(store, r.get("q"), false));
            return reply;
        });

        // Combined searches (the query within a category) come from site version 3 on.
        server.route("GET", "suggestions/groups", r -> {
            String q = r.get("q");
            JsonObject reply = new JsonObject();
            reply.add("products", suggestions(store, q, false));
            reply.add("categories", named(store.seed.getAsJsonArray("categories"), q));
            reply.add("brands", named(store.seed.getAsJsonArray("brands"), q));
            JsonArray combines = new JsonArray();
            String version = r.headers.getFirst("max-site-version");
            if (!q.isBlank() && version != null && Integer.parseInt(version) >= 3) {
                for (JsonObject c : Store.list(store.seed.getAsJsonArray("categories"))) {
                    for (JsonObject p : store.products.values()) {
                        if (Store.str(p, "category_id").equals(Store.str(c, "id")) && store.matches(p, q)) {
                            combines.add(item(Store.str(c, "id"), q.trim() + " " + Store.str(c, "title"), null));
                            break;
                        }
                    }
                }
            }
            reply.add("combines", combines);
            return reply;
        });

        server.route("GET", "bkm/search", r -> {
            JsonObject reply = new JsonObject();
            reply.add("data", suggestions(store, r.get("q"), true));
            return reply;
        });

        server.route("GET", "contents/([^/]+)", r -> {
            JsonObject content = Store.byId(store.seed.getAsJsonArray("contents"), r.path.group(1));
            if (content == null) throw new BackendServer.Failure("İçerik bulunamadı.", null);
            JsonObject data = new JsonObject();
            data.addProperty("title", Store.str(content, "title"));
            data.addProperty("content", Store.str(content, "content").replace("{base}", store.baseUrl));
            return Store.ok("", data);
        });

        server.route("GET", "site-settings/([^/]+)", r -> {
            JsonObject settings = store.seed.getAsJsonObject("site_settings");
            if (!settings.has(r.path.group(1))) throw new BackendServer.Failure("Ayar bulunamadı.", null);
            JsonObject data = new JsonObject();
            data.addProperty("value", settings.get(r.path.group(1)).getAsString());
            return Store.ok("", data);
        });

        // Reads what a site link points at: tel:, urun/<id>, kategori/<id>, marka/<id>, icerik/<id>, sayfa/<name>.
        server.route("GET", "mobile-link", r -> {
            String link = r.get("link");
            JsonArray data = new JsonArray();
            if (link.startsWith("tel:")) {
                data.add(link("tel", link.substring(4).replaceAll("\\D", "")));
            } else {
                Matcher m = LINK.matcher(URI.create(link.replace(" ", "%20")).getPath());
                while (m.find()) {
                    String id = m.group(2);
                    switch (m.group(1)) {
                        case "urun":
                            if (store.products.containsKey(id)) data.add(link("product", id));
                            break;
                        case "kategori":
                            data.add(link("category", id));
                            break;
                        case "marka":
                            data.add(link("brand", id));
                            break;
                        case "icerik":
                            if (Store.byId(store.seed.getAsJsonArray("contents"), id) != null) data.add(link("content_html", id));
                            break;
                        default:
                            data.add(link("page", id));
                    }
                }
            }
            if (data.isEmpty()) throw new BackendServer.Failure("Uygulama içi bağlantı değil.", null);
            return Store.ok("", data);
        });
    }

    /** Products matching the query, at most 10; with prices (VAT included, TL) for the Waw Labs search. */
    private static JsonArray suggestions(Store store, String q, boolean withPrices) {
        JsonArray list = new JsonArray();
        if (q.isBlank()) return list;
        for (JsonObject p : store.products.values()) {
            if (list.size() == 10 || !store.matches(p, q)) continue;
            JsonObject s = item(Store.str(p, "id"), Store.str(p, "title"), store.baseUrl + "img/p" + Store.str(p, "id") + "-small.png");
            if (withPrices) {
                double vat = 1 + Store.num(p, "vat", 0) / 100;
                s.addProperty("price_sell", String.format(Locale.US, "%.2f", Store.num(p, "price_sell", 0) * vat));
                s.addProperty("price_not_discounted", String.format(Locale.US, "%.2f", Store.num(p, "price_not_discounted", 0) * vat));
            }
            list.add(s);
        }
        return list;
    }

    private static JsonArray named(JsonArray items, String q) {
        JsonArray list = new JsonArray();
        Locale tr = new Locale("tr");
        for (JsonObject o : Store.list(items))
            if (!q.isBlank() && Store.str(o, "title").toLowerCase(tr).contains(q.trim().toLowerCase(tr))) list.add(item(Store.str(o, "id"), Store.str(o, "title"), null));
        return list;
    }

    private static JsonObject item(String id, String title, String image) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", title);
        o.addProperty("image", image);
        return o;
    }

    private static JsonObject link(String type, String id) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("type_id", id);
        return o;
    }
}
