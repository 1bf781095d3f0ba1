/*
 * Stands in for the shop's REST backend and its site, which can't be had here: a small HTTP server on
 * 127.0.0.1 (a free port) over an in-memory Store seeded from stubs/backend/seed.json. Tests and
 * the start command start it in-process and point ApiConfig.baseUrl at start()'s URL.
 */
package com.velvania.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    /** One request: its parameters (query string and form body), path captures and headers. */
    public static final class Req {
        final Map<String, String> params;
        final Matcher path;
        final Headers headers;

        Req(Map<String, String> params, Matcher path, Headers headers) {
            this.params = params;
            this.path = path;
            this.headers = headers;
        }

        String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }

        double num(String key, double fallback) {
            try {
                return Double.parseDouble(get(key));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    interface Api {
        JsonElement handle(Req r);
    }

    /** A refused request; it answers {success: false, message, code}. */
    static final class Failure extends RuntimeException {
        final String code;

        Failure(String message, String code) {
            super(message);
            this.code = code;
        }
    }

    private static final Pattern DESCRIPTION = Pattern.compile("products/([^/]+)/description");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static BackendServer current;
    private final HttpServer http;
    private final Store store;
    private final List<Object[]> routes = new ArrayList<>();

    private BackendServer(Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        store.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        AccountApi.routes(this, store);
        CatalogApi.routes(this, store);
        CartApi.routes(this, store);
        http.start();
    }

    /** Starts a server with a fresh store from the seed and returns its base URL (ending in "/"). */
    public static synchronized String start() throws IOException {
        if (current != null) current.http.stop(0);
        current = new BackendServer(Store.fromSeed());
        return current.store.baseUrl;
    }

    /** The running server's data, for tests that check what was stored. */
    public static Store store() {
        return current.store;
    }

    void route(String method, String path, Api api) {
        routes.add(new Object[]{method, Pattern.compile(path), api});
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        if (path.startsWith("img/")) {
            image(ex, path);
            return;
        }
        Matcher description = DESCRIPTION.matcher(path);
        if (description.matches() && store.products.containsKey(description.group(1))) {
            page(ex, "<h1>" + Store.str(store.products.get(description.group(1)), "title") + "</h1>");
            return;
        }
        // The shop's site, which web-app mode shows: its products with their prices.
        if (path.isEmpty()) {
            StringBuilder list = new StringBuilder("<ul>");
            synchronized (store) {
                for (JsonObject p : store.products.values())
                    list.append("<li>").append(Store.str(p, "title")).append(String.format(Locale.ROOT, " %.2f TL</li>", Store.num(p, "price_sell", 0)));
            }
            page(ex, list.append("</ul>").toString());
            return;
        }
        Map<String, String> params = parse(ex.getRequestURI().getRawQuery());
        params.putAll(parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        JsonElement reply = null;
        int status = 404;
        for (Object[] route : routes) {
            Matcher m = ((Pattern) route[1]).matcher(path);
            if (route[0].equals(ex.getRequestMethod()) && m.matches()) {
                status = 200;
                synchronized (store) {
                    try {
                        reply = ((Api) route[2]).handle(new Req(params, m, ex.getRequestHeaders()));
                    } catch (Failure f) {
                        reply = Store.fail(f.getMessage(), f.code);
                    } catch (RuntimeException e) {
                        status = 500;
                        reply = Store.fail(e.toString(), null);
                    }
                }
                break;
            }
        }
        if (reply == null) reply = Store.fail("Not found: " + path, null);
        byte[] body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static void page(HttpExchange ex, String body) throws IOException {
        byte[] page = ("<html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, page.length);
        ex.getResponseBody().write(page);
        ex.close();
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return params;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    /** Product and variant pictures: a plain square whose colour follows the file name. */
    private static void image(HttpExchange ex, String path) throws IOException {
        BufferedImage picture = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int colour = 0x404040 | (path.hashCode() & 0xBFBFBF);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) picture.setRGB(x, y, colour);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        ex.getResponseBody().write(png.toByteArray());
        ex.close();
    }
}
