package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Req;
import stubs.backend.BackendServer.Resp;

/** Status, category trees, product lists and details, search, content and the location API. */
final class Catalog {
    private static final List<String> COLLECTION_IDS =
            Arrays.asList("banner", "banners", "popup", "handpicked", "other", "empty", "categories", "products");
    private static final List<String> LOCATION_FIELDS =
            Arrays.asList("country", "ZIPCode", "city", "district", "streetName", "streetType");

    private final Store store;

    Catalog(Store store) {
        this.store = store;
    }

    Resp status(Req r) {
        if (Js.b(store.db, "maintenance")) throw new ApiError(503, "The shop is under maintenance");
        return Resp.ok(Js.pub(store.db.get("appState")));
    }

    // ------------------------------------------------------------------ products

    Resp products(Req r) {
        JsonObject s = store.requireSession(r);
        List<JsonObject[]> entries = new ArrayList<>();
        for (JsonObject p : store.productsById.values()) entries.add(new JsonObject[]{p, Store.defaultVariant(p)});
        return Resp.ok(list(r, entries, s));
    }

    Resp product(Req r) {
        JsonObject s = store.requireSession(r);
        JsonObject p = store.requireProduct(r.p("id"));
        viewed(s, p);
        return Resp.ok(store.renderProduct(p, null, s));
    }

    Resp productByBarcode(Req r) {
        JsonObject s = store.requireSession(r);
        String code = r.p("barCode");
        for (JsonObject p : store.productsById.values()) {
            for (JsonObject v : Js.objs(p.getAsJsonArray("variants"))) {
                if (Js.strs(Js.ro(v, "_barCodes")).contains(code)) {
                    viewed(s, p);
                    return Resp.ok(store.renderProduct(p, v, s));
                }
            }
        }
        throw new ApiError(404, "No product with barcode " + code);
    }

    Resp relatedProducts(Req r) {
        JsonObject s = store.requireSession(r);
        JsonObject p = store.requireProduct(r.p("id"));
        String key = "related_products".equals(r.p("listName")) ? "_related"
                : "package_offers".equals(r.p("listName")) ? "_packageOffers" : null;
        if (key == null) throw new ApiError(404, "No product list " + r.p("listName"));
        return Resp.ok(list(r, entriesOf(Js.strs(Js.ro(p, key))), s));
    }

    Resp productList(Req r) {
        JsonObject s = store.requireSession(r);
        JsonObject definition = Js.o(Js.o(store.db, "productLists"), r.p("listId"));
        if (definition == null) throw new ApiError(404, "No product list " + r.p("listId"));
        List<JsonObject[]> entries = new ArrayList<>();
        if (definition.has("productIds")) {
            entries = entriesOf(Js.strs(definition.getAsJsonArray("productIds")));
        } else {
            for (JsonObject p : store.productsById.values()) {
                JsonObject v = Store.defaultVariant(p);
                if (Js.b(definition, "discountedOnly") && !v.has("discount")) continue;
                if (Js.s(definition, "categoryId") != null && !store.inCategory(p, Js.s(definition, "categoryId"))) continue;
                entries.add(new JsonObject[]{p, v});
            }
        }
        return Resp.ok(list(r, entries, s));
    }

    Resp recommendedProducts(Req r) {
        JsonObject s = store.requireSession(r);
        return Resp.ok(list(r, entriesOf(recommendedIds(s, r.p("id"))), s));
    }

    Resp recommendedCategories(Req r) {
        JsonObject s = store.requireSession(r);
        Set<String> categoryIds = new LinkedHashSet<>();
        for (String id : recommendedIds(s, r.p("id"))) categoryIds.addAll(Js.strs(Js.ro(store.product(id), "_categoryIds")));
        JsonArray children = new JsonArray();
        Map<String, String> parents = parents();
        for (String id : categoryIds) {
            JsonObject node = Store.findCategory(store.categoryRoot(), id);
            if (node != null) children.add(renderNode(node, parents.get(id), p -> true, false));
        }
        return Resp.ok(Js.obj("categoryId", r.p("id"), "categoryName", "Recommended", "numberOfItems", children.size(),
                "isComparable", false, "children", children));
    }

    private List<String> recommendedIds(JsonObject s, String logic) {
        String owner = store.ownerKey(s);
        if ("recently_viewed".equals(logic)) return Js.strs(Js.a(store.db.getAsJsonObject("viewed"), owner));
        if ("random".equals(logic)) {
            List<String> ids = new ArrayList<>(store.productsById.keySet());
            Collections.shuffle(ids, new Random(owner.hashCode()));
            return ids;
        }
        throw new ApiError(404, "No suggestion logic " + logic);
    }

    private List<JsonObject[]> entriesOf(List<String> productIds) {
        List<JsonObject[]> entries = new ArrayList<>();
        for (String id : productIds) {
            JsonObject p = store.product(id);
            if (p != null) entries.add(new JsonObject[]{p, Store.defaultVariant(p)});
        }
        return entries;
    }

    private void viewed(JsonObject s, JsonObject p) {
        JsonArray list = Js.a(store.db.getAsJsonObject("viewed"), store.ownerKey(s));
        List<String> ids = Js.strs(list);
        ids.remove(Js.s(p, "id"));
        ids.add(0, Js.s(p, "id"));
        store.db.getAsJsonObject("viewed").add(store.ownerKey(s), Js.strArr(ids.subList(0, Math.min(20, ids.size()))));
    }

    /**
     * A CoreProductList from entries {product, shown variant}: search, filters[..] (category_id,
     * discounted_only, postal_code, price range, parameter filters), sort[..], cursor and limit.
     * The filter values offered are computed before the user's own filters are applied.
     */
    private JsonObject list(Req r, List<JsonObject[]> entries, JsonObject s) {
        Map<String, List<String>> filters = new LinkedHashMap<>();
        Map<String, String> sorts = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : r.query.entrySet()) {
            String key = e.getKey();
            int close = key.indexOf(']');
            if (key.startsWith("filters[") && close > 8) {
                filters.computeIfAbsent(key.substring(8, close), k -> new ArrayList<>()).addAll(e.getValue());
            } else if (key.startsWith("sort[") && close > 5) {
                sorts.put(key.substring(5, close), e.getValue().get(0));
            }
        }
        String search = r.q("search");
        List<String> categories = filters.remove("category_id");
        boolean discountedOnly = filters.containsKey("discounted_only") && filters.remove("discounted_only").contains("true");
        List<String> postal = filters.remove("postal_code");

        List<JsonObject[]> base = new ArrayList<>();
        for (JsonObject[] entry : entries) {
            if (search != null && !search.trim().isEmpty() && !matches(entry[0], search)) continue;
            if (categories != null && categories.stream().noneMatch(c -> store.inCategory(entry[0], c))) continue;
            if (discountedOnly && !entry[1].has("discount")) continue;
            if (postal != null && store.deliveryProblem(entry[0], postal.get(0), null) != null) continue;
            base.add(entry);
        }
        // a first page (cursor 0) counts as a search; suggestion look-ups send no cursor
        if (search != null && !search.trim().isEmpty() && "0".equals(r.q("cursor"))) {
            String expression = search.trim().toLowerCase();
            JsonObject counts = store.db.getAsJsonObject("searchCounts");
            counts.addProperty(expression, (int) Js.d(counts, expression, 0) + 1);
        }

        List<JsonObject[]> matched = new ArrayList<>();
        for (JsonObject[] entry : base) {
            boolean ok = true;
            for (Map.Entry<String, List<String>> f : filters.entrySet()) ok &= filterMatches(entry[1], f.getKey(), f.getValue());
            if (ok) matched.add(entry);
        }
        for (Map.Entry<String, String> sort : sorts.entrySet()) {
            Comparator<JsonObject[]> c = comparator(sort.getKey());
            if (c != null) matched.sort("desc".equalsIgnoreCase(sort.getValue()) ? c.reversed() : c);
        }

        List<JsonObject> rendered = new ArrayList<>();
        for (JsonObject[] entry : matched) rendered.add(store.renderProduct(entry[0], entry[1], s));
        JsonObject page = Store.page(rendered, r.q("cursor"), r.q("limit"), "products");
        page.addProperty("count", matched.size());
        page.add("filters", facets(base));
        page.add("sortValues", Js.pub(Js.a(store.db, "sortOptions")));
        return page;
    }

    private boolean filterMatches(JsonObject v, String key, List<String> values) {
        JsonObject definition = Js.find(Js.ro(store.db, "filterDefinitions"), "filterId", key);
        if (definition != null && "range".equals(Js.s(definition, "selectionType"))) {
            double min = Double.MAX_VALUE;
            double max = -Double.MAX_VALUE;
            for (String value : values) {
                try {
                    double x = Double.parseDouble(value);
                    min = Math.min(min, x);
                    max = Math.max(max, x);
                } catch (NumberFormatException e) {
                    throw new ApiError(400, "Not a number in filter " + key + ": " + value);
                }
            }
            double gross = Js.d(Js.o(v, "price"), "gross", 0);
            return values.isEmpty() || (gross >= min && gross <= max);
        }
        String parameter = definition != null && Js.s(definition, "parameter") != null ? Js.s(definition, "parameter") : key;
        for (JsonObject p : Js.objs(Js.ro(v, "primaryParameters"))) {
            if (parameter.equalsIgnoreCase(Js.s(p, "name")) && values.contains(Js.s(p, "value"))) return true;
        }
        return false;
    }

    private Comparator<JsonObject[]> comparator(String key) {
        switch (key) {
            case "price":
                return Comparator.comparingDouble(e -> Js.d(Js.o(e[1], "price"), "gross", 0));
            case "name":
                return Comparator.comparing(e -> normalize(Js.s(e[1], "name")));
            case "rating":
                return Comparator.comparingDouble(e -> Js.d(Store.reviewSum(Js.ro(e[1], "reviews")), "average", 0));
            default:
                return null;
        }
    }

    private JsonArray facets(List<JsonObject[]> base) {
        JsonArray result = new JsonArray();
        for (JsonObject definition : Js.objs(Js.ro(store.db, "filterDefinitions"))) {
            JsonObject filter = Js.obj("filterId", Js.s(definition, "filterId"), "filterName", Js.s(definition, "filterName"),
                    "selectionType", Js.s(definition, "selectionType"), "valueAddedName", Js.s(definition, "valueAddedName"));
            List<String> values = new ArrayList<>();
            if ("range".equals(Js.s(definition, "selectionType"))) {
                double min = Double.MAX_VALUE;
                double max = 0;
                for (JsonObject[] e : base) {
                    double gross = Js.d(Js.o(e[1], "price"), "gross", 0);
                    min = Math.min(min, gross);
                    max = Math.max(max, gross);
                }
                if (!base.isEmpty()) values = Arrays.asList(String.valueOf((long) Math.floor(min)), String.valueOf((long) Math.ceil(max)));
            } else {
                Set<String> found = new TreeSet<>();
                if (Js.s(definition, "parameter") == null) continue;
                for (JsonObject[] e : base) {
                    for (JsonObject p : Js.objs(Js.ro(e[1], "primaryParameters"))) {
                        if (Js.s(definition, "parameter").equalsIgnoreCase(Js.s(p, "name"))) found.add(Js.s(p, "value"));
                    }
                }
                values = new ArrayList<>(found);
            }
            if (values.isEmpty()) continue;
            filter.add("values", Js.strArr(values));
            result.add(filter);
        }
        return result;
    }

    private static String normalize(String s) {
        if (s == null) return "";
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase();
    }

    /** Every word of the expression occurs in the product's names, brand, parameters or keywords. */
    private boolean matches(JsonObject p, String expression) {
        StringBuilder text = new StringBuilder();
        for (JsonObject v : Js.objs(p.getAsJsonArray("variants"))) {
            text.append(' ').append(Js.s(v, "name")).append(' ').append(Js.s(v, "addedName")).append(' ').append(Js.s(v, "sku"));
            for (JsonObject param : Js.objs(Js.ro(v, "primaryParameters"))) text.append(' ').append(Js.s(param, "value"));
        }
        for (String k : Js.strs(Js.ro(p, "_keywords"))) text.append(' ').append(k);
        String haystack = normalize(text.toString());
        for (String word : normalize(expression).trim().split("\\s+")) {
            if (!haystack.contains(word)) return false;
        }
        return true;
    }

    // ------------------------------------------------------------------ category trees

    Resp tree(Req r) {
        store.requireSession(r);
        String id = r.p("treeId");
        JsonObject root = store.categoryRoot();
        JsonObject node = "category".equals(id) ? root : Store.findCategory(root, id);
        if (node == null) throw new ApiError(404, "No category " + id);
        String postal = r.q("filters[postal_code]");
        boolean discounted = "true".equals(r.q("filters[discounted_only]"));
        Predicate<JsonObject> ok = p -> (!discounted || Store.defaultVariant(p).has("discount"))
                && (postal == null || store.deliveryProblem(p, postal, null) == null);
        return Resp.ok(renderNode(node, parents().get(Js.s(node, "categoryId")), ok, postal != null || discounted));
    }

    private Map<String, String> parents() {
        Map<String, String> parents = new HashMap<>();
        collectParents(store.categoryRoot(), parents);
        return parents;
    }

    private static void collectParents(JsonObject node, Map<String, String> parents) {
        for (JsonObject child : Js.objs(Js.ro(node, "children"))) {
            parents.put(Js.s(child, "categoryId"), Js.s(node, "categoryId"));
            collectParents(child, parents);
        }
    }

    /** A CoreCategoryNode with item counts; filtered trees leave out empty nodes. */
    private JsonObject renderNode(JsonObject node, String parentId, Predicate<JsonObject> ok, boolean prune) {
        Set<String> ids = new HashSet<>();
        Store.subtreeIds(node, ids);
        int count = 0;
        for (JsonObject p : store.productsById.values()) if (ok.test(p) && Store.hasCategoryIn(p, ids)) count++;
        JsonArray children = new JsonArray();
        for (JsonObject child : Js.objs(Js.ro(node, "children"))) {
            JsonObject rendered = renderNode(child, Js.s(node, "categoryId"), ok, prune);
            if (!prune || Js.d(rendered, "numberOfItems", 0) > 0) children.add(rendered);
        }
        return Js.obj("categoryId", Js.s(node, "categoryId"), "categoryName", Js.s(node, "categoryName"),
                "imageUrl", Js.s(node, "imageUrl"), "numberOfItems", count, "isComparable", Js.b(node, "isComparable"),
                "parentId", parentId, "children", children);
    }

    // ------------------------------------------------------------------ searches and suggestions

    Resp searches(Req r) {
        JsonObject s = store.requireSession(r);
        if (!"trending".equals(r.p("searchType"))) throw new ApiError(404, "No search type " + r.p("searchType"));
        List<Map.Entry<String, JsonElement>> counts = new ArrayList<>(store.db.getAsJsonObject("searchCounts").entrySet());
        counts.sort((a, b) -> Integer.compare(b.getValue().getAsInt(), a.getValue().getAsInt()));
        JsonArray result = new JsonArray();
        for (Map.Entry<String, JsonElement> e : counts.subList(0, Math.min(10, counts.size()))) {
            int hits = 0;
            for (JsonObject p : store.productsById.values()) if (matches(p, e.getKey())) hits++;
            result.add(Js.obj("searchExpression", e.getKey(), "numberOfResults", hits, "suggestionBase", "hot"));
        }
        return Resp.ok(result);
    }

    Resp suggestions(Req r) {
        store.requireSession(r);
        String substring = normalize(r.q("substring")).trim();
        String category = r.q("category_id");
        boolean knownCategory = category != null && Store.findCategory(store.categoryRoot(), category) != null;
        Set<String> result = new LinkedHashSet<>();
        if (!substring.isEmpty()) {
            for (JsonObject p : store.productsById.values()) {
                if (knownCategory && !store.inCategory(p, category)) continue;
                String name = Js.s(Store.defaultVariant(p), "name");
                if (normalize(name).contains(substring)) result.add(name);
            }
            for (String expression : store.db.getAsJsonObject("searchCounts").keySet()) {
                if (normalize(expression).contains(substring)) result.add(expression);
            }
        }
        List<String> list = new ArrayList<>(result);
        return Resp.ok(Js.strArr(list.subList(0, Math.min(10, list.size()))));
    }

    // ------------------------------------------------------------------ content and small services

    Resp interactiveComponents(Req r) {
        store.requireSession(r);
        String id = r.p("collectionId");
        JsonObject collections = Js.m(store.db, "interactiveComponents");
        if (collections.has(id)) return Resp.ok(Js.pub(collections.get(id)));
        if (COLLECTION_IDS.contains(id)) return Resp.ok(new JsonArray());
        throw new ApiError(404, "No collection " + id);
    }

    Resp contentPage(Req r) {
        store.requireSession(r);
        JsonObject page = Js.o(Js.o(store.db, "contentPages"), r.p("pageId"));
        if (page == null) throw new ApiError(404, "No content page " + r.p("pageId"));
        return Resp.ok(Js.pub(page));
    }

    Resp localization(Req r) {
        store.requireSession(r);
        return Resp.ok(Js.pub(Js.m(store.db, "localization")));
    }

    Resp loyaltyCard(Req r) {
        store.requireSession(r);
        return Resp.ok(Js.pub(store.requireLoyaltyCard(r.p("cardId"))));
    }

    Resp appRating(Req r) {
        JsonObject s = store.requireSession(r);
        JsonObject body = r.obj();
        double value = Js.d(body, "value", -1);
        if (value < 0 || value > 5) throw new ApiError(400, "The rating must be between 0 and 5");
        Js.a(store.db, "appRatings").add(Js.obj("value", value, "message", Js.s(body, "message"),
                "customerId", Js.s(s, "customerId"), "date", Store.fmt(new Date())));
        return Resp.empty(204);
    }

    Resp subscribe(Req r) {
        store.requireSession(r);
        String email = Js.s(r.obj(), "email");
        if (email == null || !email.matches(Accounts.EMAIL)) throw new ApiError(400, "Invalid e-mail address");
        JsonArray subscribers = Js.a(store.db, "subscriptions");
        if (!Js.strs(subscribers).contains(email.toLowerCase())) subscribers.add(email.toLowerCase());
        return Resp.empty(204);
    }

    Resp unsubscribe(Req r) {
        store.requireSession(r);
        JsonArray subscribers = Js.a(store.db, "subscriptions");
        List<String> emails = Js.strs(subscribers);
        if (!emails.remove(r.p("email").toLowerCase())) throw new ApiError(404, "This e-mail address is not subscribed");
        store.db.add("subscriptions", Js.strArr(emails));
        return Resp.empty(204);
    }

    // ------------------------------------------------------------------ location API and images

    /** GET /locations: matching addresses, each with only the asked fields, without duplicates. */
    Resp locations(Req r) {
        List<String> fields = new ArrayList<>();
        for (String f : r.qs("fields")) for (String part : f.split(",")) if (!part.trim().isEmpty()) fields.add(part.trim());
        if (fields.isEmpty()) fields.addAll(LOCATION_FIELDS);
        int limit = Store.parseInt(r.q("limit"), 10);
        Set<String> seen = new HashSet<>();
        JsonArray result = new JsonArray();
        for (JsonObject location : Js.objs(Js.ro(store.db, "locations"))) {
            boolean ok = true;
            for (String key : LOCATION_FIELDS) {
                String wanted = r.q(key);
                if (wanted != null && !wanted.trim().isEmpty()) ok &= normalize(Js.s(location, key)).startsWith(normalize(wanted).trim());
            }
            if (!ok) continue;
            JsonObject projected = new JsonObject();
            for (String field : fields) {
                if (!LOCATION_FIELDS.contains(field)) continue;
                String value = Js.s(location, field);
                if (value != null) projected.addProperty("ZIPCode".equals(field) ? "zIPCode" : field, value);
            }
            if (projected.size() > 0 && seen.add(projected.toString()) && result.size() < limit) result.add(projected);
        }
        return Resp.ok(result);
    }

    /** A small solid PNG whose colour follows the file name. */
    Resp image(Req r) {
        int hash = r.p("name").hashCode();
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((hash & 0xff) / 255f, 0.35f, 0.9f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new ApiError(500, "Image could not be made");
        }
        return new Resp(200, "image/png", out.toByteArray());
    }
}
