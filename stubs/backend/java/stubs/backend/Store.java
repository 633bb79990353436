package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Req;

/**
 * The in-memory shop: the state (a JSON tree loaded from the seed) and what the endpoints share:
 * sessions, look-ups, prices and the rendering into the app's Core* JSON shapes. Members whose
 * name starts with "_" are server-only and never sent.
 */
final class Store {
    static final String DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS";
    static final double DEFAULT_VAT = 27;

    final JsonObject db;
    final String base;
    final Map<String, JsonObject> productsById = new LinkedHashMap<>();
    /** variant id -> {product, variant} */
    final Map<String, JsonObject[]> variants = new HashMap<>();
    final Map<String, byte[]> pictures = new HashMap<>();
    final Map<String, String> pictureTypes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Store(String seed, String base) {
        this.base = base;
        this.db = JsonParser.parseString(seed.replace("{base}", base)).getAsJsonObject();
        for (String key : new String[]{"sessions", "carts", "checkouts", "viewed", "searchCounts"}) Js.m(db, key);
        for (String key : new String[]{"customers", "orders", "pushTokens", "appRatings", "subscriptions",
                "paymentConfigs", "sentEmails", "products", "vouchers", "deliveryMethods", "paymentMethods", "deliveryPoints"}) {
            Js.a(db, key);
        }
        for (JsonObject p : Js.objs(db.getAsJsonArray("products"))) {
            productsById.put(Js.s(p, "id"), p);
            double vat = Js.d(p, "_vat", DEFAULT_VAT);
            for (JsonObject v : Js.objs(Js.a(p, "variants"))) {
                variants.put(Js.s(v, "id"), new JsonObject[]{p, v});
                JsonObject price = Js.m(v, "price");
                double gross = Js.d(price, "gross", 0);
                price.addProperty("nett", round(gross / (1 + vat / 100)));
                price.addProperty("currency", currency());
            }
        }
    }

    String currency() {
        String c = Js.s(db, "currency");
        return c == null ? "HUF" : c;
    }

    String nextId(String prefix) {
        int n = (int) Js.d(db, "nextId", 1000) + 1;
        db.addProperty("nextId", n);
        return prefix + n;
    }

    String randomToken() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
    }

    static String fmt(Date date) {
        return new SimpleDateFormat(DATE_PATTERN).format(date);
    }

    static Date parseDate(String text) {
        try {
            return new SimpleDateFormat(DATE_PATTERN).parse(text);
        } catch (ParseException | RuntimeException e) {
            throw new ApiError(400, "Bad date: " + text + " (expected " + DATE_PATTERN + ")");
        }
    }

    static double round(double x) {
        return Math.round(x * 100) / 100.0;
    }

    /** "Only 3 db of X in stock": the amount without a needless ".0". */
    static String stockText(double amount, JsonObject v) {
        double r = round(amount);
        String number = r == Math.rint(r) ? String.valueOf((long) r) : String.valueOf(r);
        return "Only " + number + " " + Js.s(v, "unit") + " of " + Js.s(v, "name") + " in stock";
    }

    /** stockText when the line wants more of the variant than available, else null. */
    static String stockProblem(JsonObject v, JsonObject line, double available) {
        return quantity(v, line) > available + 1e-9 ? stockText(available, v) : null;
    }

    JsonObject price(double gross, double nett) {
        return Js.obj("nett", round(nett), "gross", round(gross), "currency", currency());
    }

    JsonObject price(double gross) {
        return price(gross, gross / (1 + DEFAULT_VAT / 100));
    }

    // ------------------------------------------------------------------ sessions and customers

    JsonObject sessions() {
        return db.getAsJsonObject("sessions");
    }

    /** The session whose token is in one of the request headers, or null. */
    JsonObject session(Req r) {
        for (List<String> values : r.headers.values()) {
            for (String value : values) {
                String token = value.startsWith("Bearer ") ? value.substring(7).trim() : value.trim();
                if (!token.isEmpty() && sessions().has(token)) return sessions().getAsJsonObject(token);
            }
        }
        return null;
    }

    JsonObject requireSession(Req r) {
        JsonObject s = session(r);
        if (s == null) throw new ApiError(401, "Missing or invalid access token");
        return s;
    }

    JsonObject customerOf(JsonObject session) {
        String id = session == null ? null : Js.s(session, "customerId");
        return id == null ? null : customer(id);
    }

    JsonObject requireCustomer(Req r) {
        return requireCustomer(requireSession(r));
    }

    JsonObject requireCustomer(JsonObject session) {
        JsonObject c = customerOf(session);
        if (c == null) throw new ApiError(401, "Please log in to use this function");
        return c;
    }

    String ownerKey(JsonObject session) {
        String id = Js.s(session, "customerId");
        return id != null ? customerKey(id) : "anon:" + Js.s(session, "token");
    }

    /** The owner key of a customer's cart, checkout and orders. */
    static String customerKey(String userId) {
        return "customer:" + userId;
    }

    /** The access tokens of a customer's sessions. */
    List<String> tokensOf(String customerId) {
        List<String> tokens = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : sessions().entrySet()) {
            if (customerId.equals(Js.s(e.getValue().getAsJsonObject(), "customerId"))) tokens.add(e.getKey());
        }
        return tokens;
    }

    String newSession(String customerId, boolean god) {
        String token = (customerId == null ? "a" : "c") + randomToken();
        sessions().add(token, Js.obj("token", token, "customerId", customerId, "god", god ? Boolean.TRUE : null,
                "created", fmt(new Date())));
        return token;
    }

    JsonObject loginData(String token) {
        return Js.obj("accessToken", token);
    }

    JsonObject customer(String userId) {
        return Js.find(db.getAsJsonArray("customers"), "userId", userId);
    }

    JsonObject customerByEmail(String email) {
        if (email == null) return null;
        for (JsonObject c : Js.objs(db.getAsJsonArray("customers"))) {
            if (email.trim().equalsIgnoreCase(Js.s(Js.o(c, "personalInfo"), "email"))) return c;
        }
        return null;
    }

    // ------------------------------------------------------------------ catalogue look-ups

    JsonObject product(String id) {
        return productsById.get(id);
    }

    JsonObject requireProduct(String id) {
        JsonObject p = product(id);
        if (p == null) throw new ApiError(404, "No product with id " + id);
        return p;
    }

    JsonObject[] requireVariant(String variantId) {
        JsonObject[] entry = variants.get(variantId);
        if (entry == null) throw new ApiError(404, "No product variant with id " + variantId);
        return entry;
    }

    static JsonObject defaultVariant(JsonObject p) {
        return p.getAsJsonArray("variants").get(0).getAsJsonObject();
    }

    static double stock(JsonObject v) {
        return Js.d(v, "_stock", 0);
    }

    JsonObject categoryRoot() {
        return db.getAsJsonObject("categories");
    }

    static JsonObject findCategory(JsonObject node, String id) {
        if (id == null) return null;
        if (id.equals(Js.s(node, "categoryId"))) return node;
        for (JsonObject child : Js.objs(Js.ro(node, "children"))) {
            JsonObject found = findCategory(child, id);
            if (found != null) return found;
        }
        return null;
    }

    static void subtreeIds(JsonObject node, Set<String> ids) {
        ids.add(Js.s(node, "categoryId"));
        for (JsonObject child : Js.objs(Js.ro(node, "children"))) subtreeIds(child, ids);
    }

    boolean inCategory(JsonObject p, String categoryId) {
        JsonObject node = findCategory(categoryRoot(), categoryId);
        if (node == null) return false;
        Set<String> ids = new HashSet<>();
        subtreeIds(node, ids);
        return hasCategoryIn(p, ids);
    }

    /** Whether one of the product's categories is among ids. */
    static boolean hasCategoryIn(JsonObject p, Collection<String> ids) {
        for (String id : Js.strs(Js.ro(p, "_categoryIds"))) if (ids.contains(id)) return true;
        return false;
    }

    /** Whether o (a product or delivery method) serves the postal code: always without "_postalCodePrefixes". */
    static boolean servesPostalCode(JsonObject o, String postalCode) {
        if (!o.has("_postalCodePrefixes")) return true;
        for (String prefix : Js.strs(o.getAsJsonArray("_postalCodePrefixes"))) if (postalCode.startsWith(prefix)) return true;
        return false;
    }

    /** Why the product can not go to that postal code / pickup point, or null when it can. */
    String deliveryProblem(JsonObject p, String postalCode, String pointId) {
        String name = Js.s(defaultVariant(p), "name");
        if (postalCode != null && !servesPostalCode(p, postalCode)) {
            return name + " can not be delivered to postal code " + postalCode;
        }
        if (pointId != null && Js.strs(Js.ro(p, "_notAtPoints")).contains(pointId)) {
            return name + " can not be picked up at this point";
        }
        return null;
    }

    // ------------------------------------------------------------------ rendering products

    JsonObject renderVariant(JsonObject p, JsonObject v, JsonObject session) {
        JsonObject o = Js.pubObj(v);
        o.add("categoryIds", Js.ro(p, "_categoryIds").deepCopy());
        double stock = stock(v);
        // "_inactive": not sold now (the app offers a stock reminder); "_storeOnly": sold in the stores only
        o.addProperty("status", Js.b(v, "_inactive") ? "inactive" : stock > 0 ? "inStock" : "none");
        o.add("cartInfo", Js.obj("maxQuantityChoices", stock, "quantityStepSize", Js.d(v, "_step", 1),
                "availability", Js.b(v, "_storeOnly") ? "notAvailableOnline" : stock > 0 ? "available" : "unavailable"));
        JsonArray reviews = Js.a(v, "reviews");
        o.add("reviews", Js.pub(reviews));
        o.add("reviewSum", reviewSum(reviews));
        o.addProperty("reviewAvailability", reviewAvailability(v, session));
        JsonArray stockInfo = new JsonArray();
        JsonObject storeStock = Js.o(v, "_storeStock");
        if (storeStock != null) {
            for (Map.Entry<String, JsonElement> e : storeStock.entrySet()) {
                JsonObject store = point(e.getKey());
                if (store == null) continue;
                int n = e.getValue().getAsInt();
                stockInfo.add(Js.obj("store", Js.pub(store), "stockLevel", stockLevel(n), "stock", n));
            }
        }
        o.add("stockInfo", stockInfo);
        o.addProperty("shareUrl", base + "share/products/" + Js.s(p, "id") + "?variant=" + Js.s(v, "id"));
        return o;
    }

    static String stockLevel(double n) {
        return n <= 0 ? "outOfStock" : n < 5 ? "low" : n < 20 ? "average" : "high";
    }

    static JsonObject reviewSum(JsonArray reviews) {
        int[] counts = new int[6];
        double sum = 0;
        for (JsonObject r : Js.objs(reviews)) {
            int rating = (int) Math.max(1, Math.min(5, Js.d(r, "rating", 0)));
            counts[rating]++;
            sum += rating;
        }
        int n = reviews.size();
        return Js.obj("sumCount", n, "average", n == 0 ? null : round(sum / n),
                "dispersion", Js.obj("1", counts[1], "2", counts[2], "3", counts[3], "4", counts[4], "5", counts[5]));
    }

    String reviewAvailability(JsonObject v, JsonObject session) {
        JsonObject c = customerOf(session);
        if (c == null) return "notAllowed";
        return Js.find(Js.ro(v, "reviews"), "_customerId", Js.s(c, "userId")) == null ? "allowed" : "notAllowed";
    }

    JsonObject renderProduct(JsonObject p, JsonObject defaultVariant, JsonObject session) {
        JsonArray vs = new JsonArray();
        for (JsonObject v : Js.objs(p.getAsJsonArray("variants"))) vs.add(renderVariant(p, v, session));
        return Js.obj("id", Js.s(p, "id"),
                "defaultVariant", renderVariant(p, defaultVariant == null ? defaultVariant(p) : defaultVariant, session),
                "variants", vs);
    }

    /** A product whose defaultVariant is the given variant (cart lines, lists, barcodes). */
    JsonObject renderVariantProduct(String variantId, JsonObject session) {
        JsonObject[] entry = variants.get(variantId);
        return entry == null ? null : renderProduct(entry[0], entry[1], session);
    }

    /** renderVariantProduct of each id, leaving out unknown variants. */
    List<JsonObject> renderVariantProducts(List<String> variantIds, JsonObject session) {
        List<JsonObject> products = new ArrayList<>();
        for (String variantId : variantIds) {
            JsonObject p = renderVariantProduct(variantId, session);
            if (p != null) products.add(p);
        }
        return products;
    }

    // ------------------------------------------------------------------ cart

    JsonArray cartLines(String owner) {
        return Js.a(db.getAsJsonObject("carts"), owner);
    }

    /** The amount in the variant's own unit: pieces of a loose (per kg) product are converted. */
    static double quantity(JsonObject v, JsonObject line) {
        double count = Js.d(line, "count", 0);
        JsonObject loose = Js.o(v, "loose");
        if ("kg".equals(Js.s(v, "unit")) && "db".equals(Js.s(line, "selectedUnit")) && loose != null && Js.b(loose, "isConvertible")) {
            return count * Js.d(loose, "weightPerPieceRatio", 1);
        }
        return count;
    }

    JsonObject renderCart(List<JsonObject> lines, JsonObject session) {
        JsonArray items = new JsonArray();
        double gross = 0;
        double nett = 0;
        for (JsonObject line : lines) {
            JsonObject[] entry = variants.get(Js.s(line, "variantId"));
            if (entry == null) continue;
            JsonObject p = entry[0];
            JsonObject v = entry[1];
            double qty = quantity(v, line);
            double lineGross = round(qty * Js.d(Js.o(v, "price"), "gross", 0));
            double lineNett = round(qty * Js.d(Js.o(v, "price"), "nett", 0));
            gross += lineGross;
            nett += lineNett;
            JsonObject item = Js.obj("item", renderProduct(p, v, session), "count", Js.d(line, "count", 0),
                    "selectedUnit", Js.s(line, "selectedUnit") == null ? Js.s(v, "unit") : Js.s(line, "selectedUnit"),
                    "price", price(lineGross, lineNett));
            JsonObject option = Js.o(line, "selectedReplacementOption");
            if (option != null) {
                List<JsonObject> chosen = renderVariantProducts(Js.strs(Js.ro(option, "replacementVariantIds")), session);
                item.add("selectedReplacementOption", Js.obj("option", Js.s(option, "option"), "replacementProducts", Js.arr(chosen)));
            }
            item.add("replacementProducts", Js.arr(replacementCandidates(p, session)));
            items.add(item);
        }
        JsonObject cart = Js.obj("items", items, "fullPrice", price(gross, nett));
        JsonArray points = new JsonArray();
        if (gross > 0) points.add(Js.obj("description", "Loyalty points for this cart", "amount", (int) Math.floor(gross / 100)));
        cart.add("loyaltyPoints", points);
        return cart;
    }

    /** Up to three in-stock products of the same category, offered as replacements. */
    List<JsonObject> replacementCandidates(JsonObject p, JsonObject session) {
        List<JsonObject> result = new ArrayList<>();
        List<String> categories = Js.strs(Js.ro(p, "_categoryIds"));
        for (JsonObject other : productsById.values()) {
            if (other == p || result.size() >= 3 || stock(defaultVariant(other)) <= 0) continue;
            if (hasCategoryIn(other, categories)) result.add(renderProduct(other, null, session));
        }
        return result;
    }

    // ------------------------------------------------------------------ delivery, payment, vouchers

    JsonObject deliveryMethod(String id) {
        return Js.find(db.getAsJsonArray("deliveryMethods"), "deliveryId", id);
    }

    JsonObject paymentMethod(String id) {
        return Js.find(db.getAsJsonArray("paymentMethods"), "paymentId", id);
    }

    JsonObject point(String id) {
        return Js.find(db.getAsJsonArray("deliveryPoints"), "pointId", id);
    }

    static double methodPrice(JsonObject method, double cartGross) {
        double price = Js.d(method, "_price", 0);
        double bestLimit = -1;
        for (JsonObject tier : Js.objs(Js.ro(method, "_tiers"))) {
            double limit = Js.d(tier, "lowerLimit", 0);
            if (limit <= cartGross && limit > bestLimit) {
                bestLimit = limit;
                price = Js.d(tier, "price", 0);
            }
        }
        return price;
    }

    JsonObject renderMethod(JsonObject method, double cartGross) {
        JsonObject o = Js.pubObj(method);
        o.add("price", price(methodPrice(method, cartGross)));
        return o;
    }

    JsonObject renderPaymentMethod(JsonObject method) {
        JsonObject o = Js.pubObj(method);
        o.add("price", price(Js.d(method, "_price", 0)));
        return o;
    }

    JsonObject voucher(String code) {
        if (code == null) return null;
        for (JsonObject v : Js.objs(db.getAsJsonArray("vouchers"))) {
            if (code.trim().equalsIgnoreCase(Js.s(v, "code"))) return v;
        }
        return null;
    }

    /** Why the code can not be used, or null. */
    String voucherProblem(String code) {
        JsonObject v = voucher(code);
        if (v == null) return "Invalid voucher code: " + code;
        Date now = new Date();
        if (Js.s(v, "validTo") != null && parseDate(Js.s(v, "validTo")).before(now)) return "The voucher " + code + " has expired";
        if (Js.s(v, "validFrom") != null && parseDate(Js.s(v, "validFrom")).after(now)) return "The voucher " + code + " is not valid yet";
        return null;
    }

    boolean voucherApplies(JsonObject v, double cartGross) {
        return voucherProblem(Js.s(v, "code")) == null && cartGross >= Js.d(v, "_minimumCartValue", 0);
    }

    JsonObject requireLoyaltyCard(String code) {
        JsonObject card = Js.find(Js.ro(db, "loyaltyCards"), "code", code);
        if (card == null) throw new ApiError(404, "Unknown loyalty card " + code);
        return card;
    }

    JsonObject renderVoucher(JsonObject v, boolean applied) {
        JsonObject o = Js.pubObj(v);
        o.addProperty("isApplied", applied);
        return o;
    }

    // ------------------------------------------------------------------ orders

    static final class Totals {
        double cartGross;
        double cartNett;
        double cartDiscount;
        double shipping;
        double shippingDiscount;
        double payment;
        double fees;
        double gross;
        double nett;
    }

    JsonObject checkout(String owner) {
        return Js.o(db.getAsJsonObject("checkouts"), owner);
    }

    /** The lines of an order: the live cart for the checkout in progress, the stored ones otherwise. */
    List<JsonObject> linesOf(JsonObject order) {
        if ("current".equals(Js.s(order, "orderId"))) return Js.objs(cartLines(Js.s(order, "_owner")));
        return Js.objs(Js.ro(order, "_lines"));
    }

    Totals totals(List<JsonObject> lines, JsonObject order) {
        Totals t = new Totals();
        for (JsonObject line : lines) {
            JsonObject[] entry = variants.get(Js.s(line, "variantId"));
            if (entry == null) continue;
            double qty = quantity(entry[1], line);
            t.cartGross += round(qty * Js.d(Js.o(entry[1], "price"), "gross", 0));
            t.cartNett += round(qty * Js.d(Js.o(entry[1], "price"), "nett", 0));
        }
        JsonObject method = deliveryMethod(Js.s(order, "selectedDeliveryMethodId"));
        t.shipping = method == null ? 0 : methodPrice(method, t.cartGross);
        JsonObject payment = paymentMethod(Js.s(order, "selectedPaymentMethodId"));
        t.payment = payment == null ? 0 : Js.d(payment, "_price", 0);
        for (JsonObject fee : Js.objs(Js.ro(order, "calculatedExtraFees"))) t.fees += Js.d(Js.o(fee, "price"), "gross", 0);
        for (String code : Js.strs(Js.ro(order, "voucherCodes"))) {
            JsonObject v = voucher(code);
            if (v == null || !voucherApplies(v, t.cartGross)) continue;
            JsonObject modifier = Js.o(v, "priceModifier");
            String type = Js.s(modifier, "modifierType");
            double value = Js.d(modifier, "value", 0);
            if ("shipping".equals(Js.s(modifier, "target"))) {
                t.shippingDiscount += "free".equals(type) ? t.shipping : "percentage".equals(type) ? t.shipping * value / 100 : value;
            } else {
                t.cartDiscount += "free".equals(type) ? t.cartGross : "percentage".equals(type) ? t.cartGross * value / 100 : value;
            }
        }
        t.cartDiscount = round(Math.min(t.cartDiscount, t.cartGross));
        t.shippingDiscount = round(Math.min(t.shippingDiscount, t.shipping));
        double others = t.shipping - t.shippingDiscount + t.payment + t.fees;
        t.gross = round(t.cartGross - t.cartDiscount + others);
        double kept = t.cartGross > 0 ? (t.cartGross - t.cartDiscount) / t.cartGross : 0;
        t.nett = round(t.cartNett * kept + others / (1 + DEFAULT_VAT / 100));
        return t;
    }

    /** The order's total price, as renderOrder shows it. */
    JsonObject orderPrice(JsonObject order) {
        Totals t = totals(linesOf(order), order);
        return price(t.gross, t.nett);
    }

    JsonObject renderOrder(JsonObject order, JsonObject session) {
        List<JsonObject> lines = linesOf(order);
        Totals t = totals(lines, order);
        JsonObject o = new JsonObject();
        o.addProperty("orderId", Js.s(order, "orderId"));
        for (String key : new String[]{"modifiedOf", "billingAddress", "personalInfo", "shippingAddress", "payment",
                "deliveryFromDate", "deliveryToDate", "status", "deliveryDate", "placeDate", "comment",
                "calculatedExtraFees", "packageId", "trackingUrl"}) {
            JsonElement e = order.get(key);
            if (e != null && !e.isJsonNull()) o.add(key, Js.pub(e));
        }
        o.add("cart", renderCart(lines, session));
        JsonArray vouchers = new JsonArray();
        for (String code : Js.strs(Js.ro(order, "voucherCodes"))) {
            JsonObject v = voucher(code);
            if (v != null) vouchers.add(renderVoucher(v, voucherApplies(v, t.cartGross)));
        }
        o.add("vouchers", vouchers);
        o.add("price", price(t.gross, t.nett));
        JsonObject method = deliveryMethod(Js.s(order, "selectedDeliveryMethodId"));
        if (method != null) o.add("selectedDeliveryMethod", renderMethod(method, t.cartGross));
        JsonObject point = point(Js.s(order, "selectedDeliveryPointId"));
        if (point != null) o.add("selectedDeliveryPoint", Js.pub(point));
        JsonObject payment = paymentMethod(Js.s(order, "selectedPaymentMethodId"));
        if (payment != null) o.add("selectedPaymentMethod", renderPaymentMethod(payment));
        String status = Js.s(order, "status");
        o.addProperty("isModifyEnabled", "processing".equals(status));
        o.addProperty("isDeleteEnabled", "processing".equals(status) || "pendingPayment".equals(status));
        return o;
    }

    JsonObject placedOrder(String orderId) {
        return Js.find(db.getAsJsonArray("orders"), "orderId", orderId);
    }

    List<JsonObject> placedOrdersNewestFirst() {
        List<JsonObject> orders = Js.objs(db.getAsJsonArray("orders"));
        orders.sort((a, b) -> {
            int byDate = String.valueOf(Js.s(b, "placeDate")).compareTo(String.valueOf(Js.s(a, "placeDate")));
            return byDate != 0 ? byDate : String.valueOf(Js.s(b, "orderId")).compareTo(String.valueOf(Js.s(a, "orderId")));
        });
        return orders;
    }

    List<JsonObject> ordersOf(String owner) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject o : placedOrdersNewestFirst()) if (owner.equals(Js.s(o, "_owner"))) result.add(o);
        return result;
    }

    List<JsonObject> renderOrders(List<JsonObject> orders, JsonObject session) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject o : orders) result.add(renderOrder(o, session));
        return result;
    }

    /** A page of items: {cursor (next offset, absent on the last page), list}. */
    static JsonObject page(List<JsonObject> items, String cursor, String limit, String listKey) {
        int from = parseInt(cursor, 0);
        int size = parseInt(limit, 10);
        from = Math.max(0, Math.min(from, items.size()));
        int to = Math.min(items.size(), from + Math.max(1, size));
        JsonObject page = new JsonObject();
        if (to < items.size()) page.addProperty("cursor", String.valueOf(to));
        page.add(listKey, Js.arr(items.subList(from, to)));
        return page;
    }

    static int parseInt(String s, int def) {
        try {
            return s == null || s.isEmpty() ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "Not a number: " + s);
        }
    }

    // ------------------------------------------------------------------ users

    JsonObject renderUser(JsonObject c, JsonObject session) {
        JsonObject u = Js.pubObj(c);
        JsonArray lists = new JsonArray();
        for (JsonObject list : Js.objs(Js.ro(c, "_lists"))) lists.add(renderList(list, session));
        u.add("shoppingLists", lists);
        u.add("orders", page(renderOrders(ordersOf(customerKey(Js.s(c, "userId"))), session), "0", "10", "list"));
        u.add("reviews", Js.obj("list", Js.arr(reviewedProducts(c, session))));
        JsonObject checkout = checkout(customerKey(Js.s(c, "userId")));
        // As on an order, isApplied tells whether the voucher can apply to the checkout's cart.
        double cartGross = checkout == null ? 0 : totals(linesOf(checkout), checkout).cartGross;
        JsonArray vouchers = new JsonArray();
        for (String code : Js.strs(Js.ro(c, "_vouchers"))) {
            JsonObject v = voucher(code);
            if (v != null) vouchers.add(renderVoucher(v, voucherApplies(v, cartGross)));
        }
        u.add("vouchers", vouchers);
        return u;
    }

    JsonObject renderList(JsonObject list, JsonObject session) {
        List<JsonObject> products = renderVariantProducts(Js.strs(Js.ro(list, "variantIds")), session);
        return Js.obj("name", Js.s(list, "name"), "userMade", Js.b(list, "userMade"), "listId", Js.s(list, "listId"),
                "items", Js.obj("count", products.size(), "products", Js.arr(products)));
    }

    /** {product, review} of every review the customer wrote, newest first. */
    List<JsonObject> reviewedProducts(JsonObject c, JsonObject session) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject[] entry : variants.values()) {
            for (JsonObject review : Js.objs(Js.ro(entry[1], "reviews"))) {
                if (Js.s(c, "userId").equals(Js.s(review, "_customerId"))) {
                    result.add(Js.obj("product", renderProduct(entry[0], entry[1], session), "review", Js.pub(review)));
                }
            }
        }
        result.sort((a, b) -> String.valueOf(Js.s(Js.o(b, "review"), "postDate")).compareTo(String.valueOf(Js.s(Js.o(a, "review"), "postDate"))));
        return result;
    }

    /** Finds a review by id: {product, variant, review}, or null. */
    JsonObject[] review(String reviewId) {
        for (JsonObject[] entry : variants.values()) {
            JsonObject review = Js.find(Js.ro(entry[1], "reviews"), "reviewId", reviewId);
            if (review != null) return new JsonObject[]{entry[0], entry[1], review};
        }
        return null;
    }
}
