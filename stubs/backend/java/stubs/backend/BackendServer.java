/*
 * Stand-in for the shop's REST backend (the API in core/network/ApiDefinition.kt, relative to
 * the string resource base_url_value) and for the location API (coreutil LocationApiDefinition,
 * relative to location_base_url). The real servers cannot be had, so this small server keeps the
 * shop in memory, seeded from the class path resource "backend-data.json" at every start, and
 * computes every answer from the request and that state, in the JSON shapes of the app's Core*
 * models. Error answers are {"message": "..."} (CoreErrorResponse) with a 4xx code.
 *
 * Start: java -cp <classes>:<gson-2.8.9.jar>:stubs/backend/resources stubs.backend.BackendServer 8089
 * In tests: BackendServer server = BackendServer.start(0); ... server.getPort(); server.stop();
 *   State for assertions: state(), withState(..), customer(email), cartOf(email), cartOfToken(token),
 *   orders(email), checkoutOf(email), reviews(variantId), pushTokens(), appRatings(),
 *   subscriptions(), sentEmails(), requestLog().
 *
 * The access token (from PUT /customer, PUT /me, ...) is looked for in every request header, as
 * the header's name is a string resource of the app.
 *
 * Location API path: GET /locations?ZIPCode=..&country=..&city=..&district=..&streetName=..&limit=10
 *   &fields=ZIPCode&fields=city (fields may also be comma separated; no fields = all fields).
 *   Answers a JSON array of {"country","zIPCode","city","district","streetName","streetType"}
 *   objects holding only the asked fields, without duplicates.
 *
 * Also served here, as stand-ins for hosts that are not rebuilt: /images/<name> (a small solid
 * PNG), /images/users/<userId> (an uploaded profile picture) and the card payment gateway page
 * /payment/page?id=.. which forwards to /payment/back?order_id=..&RC=000 (the app's success URL).
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class BackendServer {

    /** One answered request, as tests read it from {@link #requestLog()}. */
    public static final class LoggedRequest {
        public final String method;
        /** Decoded path with the raw query string, e.g. "/products?cursor=0&limit=10". */
        public final String path;
        public final String body;
        public final int status;

        LoggedRequest(String method, String path, String body, int status) {
            this.method = method;
            this.path = path;
            this.body = body;
            this.status = status;
        }

        @Override
        public String toString() {
            return method + " " + path + " -> " + status + (body.isEmpty() ? "" : " " + body);
        }
    }

    /** An error answer: the status code and the CoreErrorResponse message. */
    static final class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** The parts of a request the handlers use. */
    static final class Req {
        final String method;
        final String path;
        final String[] segments;
        final Map<String, List<String>> query;
        final Map<String, List<String>> headers;
        final byte[] body;
        final Map<String, String> params = new HashMap<>();

        Req(String method, String path, Map<String, List<String>> query, Map<String, List<String>> headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.segments = splitPath(path);
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        String p(String name) {
            return params.get(name);
        }

        String q(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        List<String> qs(String name) {
            List<String> values = query.get(name);
            return values == null ? Collections.emptyList() : values;
        }

        String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
            }
            return null;
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as JSON; an empty body is null. */
        JsonElement json() {
            String text = text().trim();
            if (text.isEmpty()) return null;
            try {
                return JsonParser.parseString(text);
            } catch (RuntimeException e) {
                throw new ApiError(400, "Malformed JSON body");
            }
        }

        /** The body as a JSON object; an empty body is an empty object. */
        JsonObject obj() {
            JsonElement e = json();
            if (e == null || e.isJsonNull()) return new JsonObject();
            if (!e.isJsonObject()) throw new ApiError(400, "A JSON object was expected");
            return e.getAsJsonObject();
        }

        JsonArray arr() {
            JsonElement e = json();
            if (e == null || e.isJsonNull()) return new JsonArray();
            if (!e.isJsonArray()) throw new ApiError(400, "A JSON array was expected");
            return e.getAsJsonArray();
        }
    }

    /** An answer: status, content type and bytes (none for 204/205). */
    static final class Resp {
        final int status;
        final String contentType;
        final byte[] bytes;

        Resp(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        static Resp json(int status, JsonElement body) {
            return new Resp(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        static Resp ok(JsonElement body) {
            return json(200, body);
        }

        static Resp empty(int status) {
            return new Resp(status, null, null);
        }

        static Resp html(String html) {
            return new Resp(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    interface Handler {
        Resp handle(Req r);
    }

    private static final class Route {
        final String method;
        final String[] pattern;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.pattern = splitPath(pattern);
            this.handler = handler;
        }

        boolean matches(Req r) {
            if (!method.equals(r.method) || pattern.length != r.segments.length) return false;
            Map<String, String> found = new HashMap<>();
            for (int i = 0; i < pattern.length; i++) {
                String p = pattern[i];
                String s = r.segments[i];
                if (p.startsWith(";bar_code={")) {
                    if (!s.startsWith(";bar_code=")) return false;
                    found.put("barCode", s.substring(";bar_code=".length()));
                } else if (p.startsWith("{")) {
                    if (s.startsWith(";")) return false;
                    found.put(p.substring(1, p.length() - 1), s);
                } else if (!p.equals(s)) {
                    return false;
                }
            }
            r.params.putAll(found);
            return true;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();
    private final List<LoggedRequest> log = Collections.synchronizedList(new ArrayList<>());

    private BackendServer(HttpServer http, String seed) {
        this.http = http;
        this.executor = Executors.newFixedThreadPool(4);
        String base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        this.store = new Store(seed, base);
        register();
        http.createContext("/", this::serve);
        http.setExecutor(executor);
    }

    /** Binds 127.0.0.1:port (0 = a free port), loads fresh state from the seed and starts serving. */
    public static BackendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            BackendServer server = new BackendServer(http, readSeed());
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("Backend stand-in could not bind port " + port, e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>/", the value for base_url_value and location_base_url. */
    public String baseUrl() {
        return store.base;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        BackendServer server = start(port);
        System.out.println("Backend stand-in listening on " + server.baseUrl());
    }

    private static String readSeed() throws IOException {
        try (InputStream in = BackendServer.class.getClassLoader().getResourceAsStream("backend-data.json")) {
            if (in == null) throw new IOException("Class path resource backend-data.json not found");
            return new String(readAll(in), StandardCharsets.UTF_8);
        }
    }

    // ------------------------------------------------------------------ state access for tests

    /** A deep copy of the whole state (server-only fields start with "_"). */
    public JsonObject state() {
        synchronized (store) {
            return store.db.deepCopy();
        }
    }

    /** Runs f on the live state under the server's lock, e.g. to set "maintenance" or app versions. */
    public <T> T withState(Function<JsonObject, T> f) {
        synchronized (store) {
            return f.apply(store.db);
        }
    }

    /** The customer record (CoreUser fields plus "_password" etc.), or null. */
    public JsonObject customer(String email) {
        synchronized (store) {
            JsonObject c = store.customerByEmail(email);
            return c == null ? null : c.deepCopy();
        }
    }

    /** Cart lines {variantId, count, selectedUnit, ...} of a customer. */
    public JsonArray cartOf(String email) {
        synchronized (store) {
            JsonObject c = store.customerByEmail(email);
            return c == null ? new JsonArray() : store.cartLines(Store.customerKey(Js.s(c, "userId"))).deepCopy();
        }
    }

    /** Cart lines of the owner of an access token (a guest or a customer). */
    public JsonArray cartOfToken(String accessToken) {
        synchronized (store) {
            JsonObject s = store.sessions().has(accessToken) ? store.sessions().getAsJsonObject(accessToken) : null;
            return s == null ? new JsonArray() : store.cartLines(store.ownerKey(s)).deepCopy();
        }
    }

    /** Placed orders as the app receives them (CoreOrder JSON), newest first; email null = all. */
    public List<JsonObject> orders(String email) {
        synchronized (store) {
            if (email == null) return store.renderOrders(store.placedOrdersNewestFirst(), null);
            JsonObject c = store.customerByEmail(email);
            return c == null ? new ArrayList<>() : store.renderOrders(store.ordersOf(Store.customerKey(Js.s(c, "userId"))), null);
        }
    }

    /** The checkout in progress of a customer (CoreOrder JSON), or null. */
    public JsonObject checkoutOf(String email) {
        synchronized (store) {
            JsonObject c = store.customerByEmail(email);
            JsonObject co = c == null ? null : store.checkout(Store.customerKey(Js.s(c, "userId")));
            return co == null ? null : store.renderOrder(co, null);
        }
    }

    /** Access tokens currently valid for a customer. */
    public List<String> tokensOf(String email) {
        synchronized (store) {
            JsonObject c = store.customerByEmail(email);
            return c == null ? new ArrayList<>() : store.tokensOf(Js.s(c, "userId"));
        }
    }

    /** Reviews of a product variant (CoreReview fields plus "_customerId"). */
    public JsonArray reviews(String variantId) {
        synchronized (store) {
            JsonObject[] entry = store.variants.get(variantId);
            return entry == null ? new JsonArray() : Js.a(entry[1], "reviews").deepCopy();
        }
    }

    /** Received push tokens: {token, accessToken, customerId}. */
    public JsonArray pushTokens() {
        return copyOf("pushTokens");
    }

    /** Received app ratings: {value, message, customerId}. */
    public JsonArray appRatings() {
        return copyOf("appRatings");
    }

    /** Newsletter subscriber e-mail addresses. */
    public JsonArray subscriptions() {
        return copyOf("subscriptions");
    }

    /** E-mails the shop "sent": {to, type, temporaryPassword, link}. */
    public JsonArray sentEmails() {
        return copyOf("sentEmails");
    }

    private JsonArray copyOf(String key) {
        synchronized (store) {
            return Js.a(store.db, key).deepCopy();
        }
    }

    /** Every request answered since the start (or the last clear), oldest first. */
    public List<LoggedRequest> requestLog() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    public void clearRequestLog() {
        log.clear();
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase();
        String rawPath = ex.getRequestURI().getRawPath();
        String rawQuery = ex.getRequestURI().getRawQuery();
        byte[] body = readAll(ex.getRequestBody());
        Req req = new Req(method, rawPath, parseQuery(rawQuery), ex.getRequestHeaders(), body);
        String loggedBody = isMultipart(req) ? "<multipart " + body.length + " bytes>" : req.text();
        String shownPath = "/" + String.join("/", req.segments) + (rawQuery == null ? "" : "?" + decode(rawQuery, true));
        Resp resp;
        // The request is logged under the same lock as its change of state, so a test that sees
        // the new state also finds the request in the log.
        synchronized (store) {
            try {
                resp = dispatch(req);
            } catch (ApiError e) {
                JsonObject error = new JsonObject();
                error.addProperty("message", e.getMessage());
                resp = Resp.json(e.status, error);
            } catch (RuntimeException e) {
                e.printStackTrace();
                JsonObject error = new JsonObject();
                error.addProperty("message", "Internal error: " + e);
                resp = Resp.json(500, error);
            }
            log.add(new LoggedRequest(method, shownPath, loggedBody, resp.status));
        }
        if (resp.contentType != null) ex.getResponseHeaders().set("Content-Type", resp.contentType);
        if (resp.bytes == null) {
            ex.sendResponseHeaders(resp.status, -1);
        } else {
            ex.sendResponseHeaders(resp.status, resp.bytes.length == 0 ? -1 : resp.bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(resp.bytes);
            }
        }
        ex.close();
    }

    private Resp dispatch(Req req) {
        boolean pathKnown = false;
        for (Route route : routes) {
            if (route.matches(req)) {
                return route.handler.handle(req);
            }
            if (route.pattern.length == req.segments.length && samePath(route, req)) pathKnown = true;
        }
        if (pathKnown) throw new ApiError(405, "Method " + req.method + " is not allowed here");
        throw new ApiError(404, "Not found: " + req.path);
    }

    private static boolean samePath(Route route, Req req) {
        for (int i = 0; i < route.pattern.length; i++) {
            String p = route.pattern[i];
            if (!p.startsWith("{") && !p.startsWith(";") && !p.equals(req.segments[i])) return false;
        }
        return true;
    }

    private void on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    private void register() {
        Catalog catalog = new Catalog(store);
        Accounts accounts = new Accounts(store);
        Orders orders = new Orders(store);

        // hosts that are not rebuilt, and the location API
        on("GET", "/images/users/{userId}", accounts::picture);
        on("GET", "/images/{name}", catalog::image);
        on("GET", "/payment/page", orders::paymentPage);
        on("GET", "/payment/back", r -> Resp.html("<html><body><p>Payment finished.</p></body></html>"));
        on("GET", "/payment/timeout", r -> Resp.html("<html><body><p>Payment cancelled.</p></body></html>"));
        on("GET", "/locations", catalog::locations);

        // status, catalogue, content
        on("GET", "/status", catalog::status);
        on("GET", "/products", catalog::products);
        on("GET", "/products/;bar_code={barCode}", catalog::productByBarcode);
        on("GET", "/products/{id}", catalog::product);
        on("GET", "/products/{id}/{listName}", catalog::relatedProducts);
        on("POST", "/products/{id}/variants/{variantId}/reviews", accounts::submitReview);
        on("GET", "/product_lists/{listId}", catalog::productList);
        on("GET", "/trees/{treeId}", catalog::tree);
        on("GET", "/searches/{searchType}", catalog::searches);
        on("GET", "/suggestions", catalog::suggestions);
        on("GET", "/suggestions/{id}/products", catalog::recommendedProducts);
        on("GET", "/suggestions/{id}/categories", catalog::recommendedCategories);
        on("GET", "/interactive_component_collections/{collectionId}", catalog::interactiveComponents);
        on("GET", "/content_pages/{pageId}", catalog::contentPage);
        on("GET", "/localization", catalog::localization);
        on("GET", "/loyalty_cards/{cardId}", catalog::loyaltyCard);
        on("POST", "/app_rating", catalog::appRating);
        on("POST", "/subscriptions", catalog::subscribe);
        on("DELETE", "/subscriptions/{email}", catalog::unsubscribe);

        // sessions and customers
        on("PUT", "/customer", accounts::putCustomer);
        on("DELETE", "/customer", accounts::deleteCustomerToken);
        on("PUT", "/customer/password", accounts::changePassword);
        on("PUT", "/customer/temporary_credential_token", accounts::temporaryCredential);
        on("GET", "/customer/{email}/status", accounts::emailStatus);
        on("POST", "/customer/god_permission", accounts::godPermission);
        on("POST", "/customer/push_tokens", accounts::pushToken);
        on("POST", "/customer/push_read_notes", accounts::pushReadNotes);
        on("GET", "/customer/providers", accounts::providers);
        on("DELETE", "/customer/providers/{providerId}", accounts::deleteProvider);
        on("GET", "/me", accounts::getMe);
        on("PUT", "/me", accounts::register);
        on("PATCH", "/me", accounts::patchMe);
        on("DELETE", "/me", accounts::deleteMe);
        on("PUT", "/me/picture", accounts::putPicture);
        on("GET", "/me/orders", orders::myOrders);
        on("DELETE", "/me/credit_cards/{cardId}", accounts::deleteCreditCard);
        on("GET", "/me/shipping_addresses", r -> accounts.listAddresses(r, Accounts.SHIPPING));
        on("POST", "/me/shipping_addresses", r -> accounts.addAddress(r, Accounts.SHIPPING));
        on("PATCH", "/me/shipping_addresses/{addressId}", r -> accounts.modifyAddress(r, Accounts.SHIPPING));
        on("DELETE", "/me/shipping_addresses/{addressId}", r -> accounts.deleteAddress(r, Accounts.SHIPPING));
        on("GET", "/me/billing_addresses", r -> accounts.listAddresses(r, Accounts.BILLING));
        on("POST", "/me/billing_addresses", r -> accounts.addAddress(r, Accounts.BILLING));
        on("PATCH", "/me/billing_addresses/{addressId}", r -> accounts.modifyAddress(r, Accounts.BILLING));
        on("DELETE", "/me/billing_addresses/{addressId}", r -> accounts.deleteAddress(r, Accounts.BILLING));
        on("GET", "/me/shopping_lists", accounts::lists);
        on("POST", "/me/shopping_lists", accounts::createList);
        on("GET", "/me/shopping_lists/{listId}", accounts::list);
        on("PATCH", "/me/shopping_lists/{listId}", accounts::renameList);
        on("DELETE", "/me/shopping_lists/{listId}", accounts::deleteList);
        on("GET", "/me/shopping_lists/{listId}/products", accounts::listProducts);
        on("POST", "/me/shopping_lists/{listId}/products", accounts::addToList);
        on("DELETE", "/me/shopping_lists/{listId}/products/{variantId}", accounts::removeFromList);
        on("GET", "/me/reviews", accounts::myReviews);
        on("PATCH", "/me/reviews/{reviewId}", accounts::editReview);
        on("DELETE", "/me/reviews/{reviewId}", accounts::deleteReview);

        // cart, checkout, orders
        on("GET", "/cart", orders::getCart);
        on("PATCH", "/cart", orders::patchCart);
        on("PUT", "/cart", orders::putCart);
        on("DELETE", "/cart", orders::deleteCart);
        on("PUT", "/cart/{variantId}/selected_replacement_option", orders::replacementOption);
        on("GET", "/vouchers/{code}", orders::voucher);
        on("POST", "/orders", orders::commit);
        on("GET", "/orders/{orderId}", orders::getOrder);
        on("PUT", "/orders/{orderId}", orders::putOrder);
        on("PATCH", "/orders/{orderId}", orders::patchOrder);
        on("DELETE", "/orders/{orderId}", orders::deleteOrder);
        on("PUT", "/orders/{orderId}/extra_fees/{feeId}", orders::putExtraFee);
        on("DELETE", "/orders/{orderId}/extra_fees/{feeId}", orders::deleteExtraFee);
        on("PUT", "/orders/{orderId}/payment", orders::pay);
        on("GET", "/payment_methods", orders::paymentMethods);
        on("GET", "/payment_methods/{paymentId}/configuration", orders::paymentConfiguration);
        on("DELETE", "/payment_methods/{paymentId}/configuration", orders::cancelPaymentConfiguration);
        on("GET", "/shipping_methods", orders::shippingMethods);
        on("GET", "/shipping_methods/{methodId}/tiers", orders::tiers);
        on("GET", "/shipping_points/{orderId}/{methodId}", orders::shippingPoints);
        on("GET", "/stores", orders::stores);
        on("GET", "/delivery_frames", orders::deliveryFrames);
    }

    // ------------------------------------------------------------------ helpers

    static String[] splitPath(String path) {
        List<String> parts = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) parts.add(decode(s, false));
        }
        return parts.toArray(new String[0]);
    }

    private static Map<String, List<String>> parseQuery(String rawQuery) {
        Map<String, List<String>> query = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) return query;
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq), true);
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1), true);
            query.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return query;
    }

    /** Percent-decoding; "+" means a space only in a query. */
    static String decode(String s, boolean query) {
        try {
            return URLDecoder.decode(query ? s : s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static boolean isMultipart(Req r) {
        String type = r.header("Content-Type");
        return type != null && type.toLowerCase().startsWith("multipart/");
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
