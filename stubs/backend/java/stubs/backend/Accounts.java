package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Req;
import stubs.backend.BackendServer.Resp;

/** Sessions, log-in, registration, the customer (/me) and its addresses, lists and reviews. */
final class Accounts {
    static final String SHIPPING = "shipping";
    static final String BILLING = "billing";
    private static final List<String> PROVIDERS = Arrays.asList("facebook", "google", "mcom", "test");
    static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";

    private final Store store;

    Accounts(Store store) {
        this.store = store;
    }

    // ------------------------------------------------------------------ tokens and log-in

    /**
     * PUT /customer: the body decides: none = a guest token, {username,password} (an e-mail that is
     * not registered yet registers), {provider,token}.
     */
    Resp putCustomer(Req r) {
        JsonObject body = r.obj();
        if (body.has("provider") || body.has("token")) return socialLogin(body, store.session(r));
        if (body.has("username") || body.has("password")) return classicLogin(body, store.session(r));
        return Resp.ok(store.loginData(store.newSession(null, false)));
    }

    /**
     * A known e-mail logs in with its password. An e-mail that is not registered yet creates the
     * customer with that e-mail and password (the first step of the app's two-step registration,
     * whose second step sends the names with PATCH /me); the checks and the guest's cart and
     * orders are those of register().
     */
    private Resp classicLogin(JsonObject body, JsonObject session) {
        String email = Js.s(body, "username");
        String password = Js.s(body, "password");
        if (email == null || email.trim().isEmpty() || password == null) throw new ApiError(400, "E-mail address and password are required");
        JsonObject c = store.customerByEmail(email);
        if (c == null) {
            c = newClassicCustomer(session, email, password, new JsonObject());
            return Resp.json(201, store.loginData(store.newSession(Js.s(c, "userId"), false)));
        }
        if (!passwordOk(c, password)) throw new ApiError(401, "Wrong password");
        return Resp.ok(store.loginData(store.newSession(Js.s(c, "userId"), false)));
    }

    /** The provider's token is taken as given: the same provider and token is the same person. */
    private Resp socialLogin(JsonObject body, JsonObject session) {
        String provider = Js.s(body, "provider");
        String token = Js.s(body, "token");
        if (provider == null || token == null || token.isEmpty()) throw new ApiError(400, "Social login needs a provider and a token");
        if (!PROVIDERS.contains(provider)) throw new ApiError(400, "Unknown provider " + provider);
        String key = provider + ":" + token;
        JsonObject linked = null;
        for (JsonObject c : Js.objs(store.db.getAsJsonArray("customers"))) {
            if (Js.strs(Js.a(c, "_social")).contains(key)) linked = c;
        }
        JsonObject current = store.customerOf(session);
        if (current != null) {
            if (linked != null && linked != current) throw new ApiError(409, "This " + provider + " account belongs to another customer");
            linked = current;
        }
        if (linked == null) linked = newCustomer(new JsonObject(), null, provider);
        if (!Js.strs(Js.a(linked, "_social")).contains(key)) Js.a(linked, "_social").add(key);
        if (!Js.strs(Js.a(linked, "providers")).contains(provider)) Js.a(linked, "providers").add(provider);
        return Resp.ok(store.loginData(store.newSession(Js.s(linked, "userId"), false)));
    }

    private static void checkNewPassword(String password) {
        if (password == null || password.length() < 6) throw new ApiError(400, "The password must be at least 6 characters long");
    }

    private static boolean passwordOk(JsonObject c, String password) {
        return password != null && (password.equals(Js.s(c, "_password")) || password.equals(Js.s(c, "_tempPassword")));
    }

    private JsonObject newCustomer(JsonObject personalInfo, String password, String provider) {
        String id = store.nextId("u");
        JsonObject names = Js.m(store.db, "specialLists");
        JsonArray lists = new JsonArray();
        lists.add(Js.obj("listId", store.nextId("l"), "name", Js.s(names, "wishList"), "userMade", false, "variantIds", new JsonArray()));
        lists.add(Js.obj("listId", store.nextId("l"), "name", Js.s(names, "stockReminder"), "userMade", false, "variantIds", new JsonArray()));
        JsonObject c = Js.obj("userId", id, "providers", Arrays.asList(provider), "personalInfo", personalInfo,
                "billingAddresses", new JsonArray(), "deliveryAddresses", new JsonArray(), "creditCards", new JsonArray(),
                "settings", Js.obj("security", Js.obj("biometric", false, "password", false)),
                "_password", password, "_lists", lists, "_vouchers", Js.a(store.db, "newCustomerVouchers").deepCopy(),
                "_registered", Store.fmt(new Date()));
        store.db.getAsJsonArray("customers").add(c);
        return c;
    }

    Resp register(Req r) {
        JsonObject s = store.requireSession(r);
        JsonObject body = r.obj();
        JsonObject credentials = Js.o(body, "credentials");
        JsonObject personalInfo = Js.o(body, "personalInfo") == null ? new JsonObject() : Js.o(body, "personalInfo").deepCopy();
        JsonObject c = newClassicCustomer(s, Js.s(credentials, "username"), Js.s(credentials, "password"), personalInfo);
        return Resp.json(201, store.loginData(store.newSession(Js.s(c, "userId"), false)));
    }

    /**
     * A customer who logs in with e-mail and password, made by register() and by a classic login
     * with an unknown e-mail. A guest session's cart and orders go with the new account.
     */
    private JsonObject newClassicCustomer(JsonObject s, String email, String password, JsonObject personalInfo) {
        if (email == null || !email.trim().matches(EMAIL)) throw new ApiError(400, "Invalid e-mail address");
        checkNewPassword(password);
        if (store.customerByEmail(email) != null) throw new ApiError(409, "This e-mail address is already registered");
        personalInfo.addProperty("email", email.trim());
        JsonObject c = newCustomer(personalInfo, password, "mcom");
        String owner = Store.customerKey(Js.s(c, "userId"));
        if (s != null && Js.s(s, "customerId") == null) {
            // the guest's cart and orders go with the new account
            String guest = store.ownerKey(s);
            store.db.getAsJsonObject("carts").add(owner, store.cartLines(guest).deepCopy());
            store.db.getAsJsonObject("carts").remove(guest);
            for (JsonObject order : Js.objs(store.db.getAsJsonArray("orders"))) {
                if (guest.equals(Js.s(order, "_owner"))) order.addProperty("_owner", owner);
            }
        }
        return c;
    }

    Resp deleteCustomerToken(Req r) {
        JsonObject s = store.requireSession(r);
        store.sessions().remove(Js.s(s, "token"));
        return Resp.empty(204);
    }

    Resp changePassword(Req r) {
        JsonObject c = store.requireCustomer(r);
        JsonObject body = r.obj();
        if (!passwordOk(c, Js.s(body, "oldPassword"))) throw new ApiError(400, "The old password is wrong");
        String password = Js.s(body, "password");
        checkNewPassword(password);
        c.addProperty("_password", password);
        c.remove("_tempPassword");
        return Resp.ok(store.loginData(store.newSession(Js.s(c, "userId"), false)));
    }

    /** Forgotten password: a temporary password is "e-mailed" (recorded in sentEmails). */
    Resp temporaryCredential(Req r) {
        store.requireSession(r);
        String email = Js.s(r.obj(), "confirmationEmail");
        JsonObject c = store.customerByEmail(email);
        if (c == null) throw new ApiError(404, "Unknown e-mail address");
        String temporary = store.randomToken().substring(0, 10);
        c.addProperty("_tempPassword", temporary);
        String link = store.base + "change_password?email=" + URLEncoder.encode(email, StandardCharsets.UTF_8)
                + "&password=" + temporary;
        Js.a(store.db, "sentEmails").add(Js.obj("to", email, "type", "password_reset", "temporaryPassword", temporary,
                "link", link, "date", Store.fmt(new Date())));
        return Resp.empty(204);
    }

    Resp emailStatus(Req r) {
        store.requireSession(r);
        return Resp.ok(Js.obj("status", store.customerByEmail(r.p("email")) != null ? "exist" : "available"));
    }

    /** Password check before deleting the profile: answers a token that may delete. */
    Resp godPermission(Req r) {
        JsonObject c = store.requireCustomer(r);
        if (Js.s(c, "_password") != null && !passwordOk(c, Js.s(r.obj(), "password"))) throw new ApiError(401, "Wrong password");
        return Resp.ok(store.loginData(store.newSession(Js.s(c, "userId"), true)));
    }

    Resp pushToken(Req r) {
        JsonObject s = store.requireSession(r);
        String token = Js.s(r.obj(), "token");
        if (token == null || token.isEmpty()) throw new ApiError(400, "The push token is missing");
        JsonArray tokens = Js.a(store.db, "pushTokens");
        int i = Js.indexOf(tokens, "token", token);
        if (i >= 0) tokens.remove(i);
        tokens.add(Js.obj("token", token, "accessToken", Js.s(s, "token"), "customerId", Js.s(s, "customerId"),
                "date", Store.fmt(new Date())));
        return Resp.ok(store.loginData(Js.s(s, "token")));
    }

    Resp pushReadNotes(Req r) {
        JsonObject s = store.requireSession(r);
        Js.a(store.db, "pushReadNotes").add(Js.obj("accessToken", Js.s(s, "token"), "date", Store.fmt(new Date())));
        return Resp.empty(204);
    }

    Resp providers(Req r) {
        return Resp.ok(Js.a(store.requireCustomer(r), "providers").deepCopy());
    }

    Resp deleteProvider(Req r) {
        JsonObject c = store.requireCustomer(r);
        String provider = r.p("providerId");
        List<String> providers = Js.strs(Js.a(c, "providers"));
        if (!providers.remove(provider)) throw new ApiError(404, "This provider is not linked");
        if (providers.isEmpty() && Js.s(c, "_password") == null) throw new ApiError(400, "The last way to log in can not be removed");
        c.add("providers", Js.strArr(providers));
        List<String> social = Js.strs(Js.a(c, "_social"));
        social.removeIf(key -> key.startsWith(provider + ":"));
        c.add("_social", Js.strArr(social));
        return Resp.empty(204);
    }

    // ------------------------------------------------------------------ /me

    Resp getMe(Req r) {
        JsonObject s = store.requireSession(r);
        JsonObject c = store.customerOf(s);
        if (c == null) throw new ApiError(404, "No customer is logged in");
        return Resp.ok(store.renderUser(c, s));
    }

    /**
     * PATCH /me bodies: {"personalInfo":{..},"companyInfo":{..}} | {"defaultDeliveryAddressId":..} |
     * {"defaultBillingInfoId":..} | {"loyaltyCard":{"code":..,"points":..,"cardType":..}} |
     * {"loyaltyCard":null} or {} (card removed). Other spellings (addressId, billingId, snake_case)
     * are accepted as well.
     */
    Resp patchMe(Req r) {
        JsonObject c = store.requireCustomer(r);
        JsonObject body = r.obj();
        JsonObject personal = objOf(body, "personalInfo", "personal_info");
        if (personal != null) {
            String email = Js.s(personal, "email");
            JsonObject other = store.customerByEmail(email);
            if (other != null && other != c) throw new ApiError(409, "This e-mail address is already registered");
            Js.merge(Js.m(c, "personalInfo"), personal);
        }
        JsonObject company = objOf(body, "companyInfo", "company_info");
        if (company != null) Js.merge(Js.m(c, "companyInfo"), company);
        String shipping = strOf(body, "defaultDeliveryAddressId", "addressId", "default_shipping_address_id");
        if (shipping != null) {
            if (Js.find(Js.a(c, "deliveryAddresses"), "addressId", shipping) == null) throw new ApiError(404, "No shipping address " + shipping);
            c.addProperty("defaultDeliveryAddressId", shipping);
        }
        String billing = strOf(body, "defaultBillingInfoId", "billingId", "billingInfoId", "default_billing_address_id");
        if (billing != null) {
            if (Js.find(Js.a(c, "billingAddresses"), "billingId", billing) == null) throw new ApiError(404, "No billing address " + billing);
            c.addProperty("defaultBillingInfoId", billing);
        }
        JsonElement card = body.has("loyaltyCard") ? body.get("loyaltyCard") : body.get("loyalty_card");
        if (card != null && card.isJsonObject()) {
            c.add("loyaltyCardInfo", Js.pub(store.requireLoyaltyCard(Js.s(card.getAsJsonObject(), "code"))));
        } else if ((card != null && card.isJsonNull()) || body.size() == 0) {
            // the app's serializer drops a null card, so an empty body also removes the card
            c.remove("loyaltyCardInfo");
        }
        return Resp.empty(204);
    }

    private static JsonObject objOf(JsonObject body, String... keys) {
        for (String key : keys) if (Js.o(body, key) != null) return Js.o(body, key);
        return null;
    }

    private static String strOf(JsonObject body, String... keys) {
        for (String key : keys) if (Js.s(body, key) != null) return Js.s(body, key);
        return null;
    }

    Resp deleteMe(Req r) {
        JsonObject s = store.requireSession(r);
        JsonObject c = store.requireCustomer(s);
        if (!Js.b(s, "god")) throw new ApiError(403, "Confirm the deletion with your password first");
        String id = Js.s(c, "userId");
        JsonArray customers = store.db.getAsJsonArray("customers");
        customers.remove(Js.indexOf(customers, "userId", id));
        for (String token : store.tokensOf(id)) store.sessions().remove(token);
        for (String key : new String[]{"carts", "checkouts", "viewed"}) store.db.getAsJsonObject(key).remove(Store.customerKey(id));
        return Resp.empty(204);
    }

    Resp putPicture(Req r) {
        JsonObject c = store.requireCustomer(r);
        String[] type = new String[1];
        byte[] picture = multipartFile(r, "upfile", type);
        if (picture == null || picture.length == 0) throw new ApiError(400, "No picture in the request");
        String id = Js.s(c, "userId");
        store.pictures.put(id, picture);
        store.pictureTypes.put(id, type[0] == null ? "image/jpeg" : type[0]);
        c.addProperty("picture", store.base + "images/users/" + id + "?v=" + store.nextId(""));
        return Resp.empty(204);
    }

    Resp picture(Req r) {
        byte[] picture = store.pictures.get(r.p("userId"));
        if (picture == null) throw new ApiError(404, "No picture");
        return new Resp(200, store.pictureTypes.get(r.p("userId")), picture);
    }

    /** The content of the multipart part with that name (or the first file part). */
    private static byte[] multipartFile(Req r, String name, String[] typeOut) {
        String contentType = r.header("Content-Type");
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) throw new ApiError(400, "A multipart body was expected");
        String boundary = contentType.substring(at + 9).split(";")[0].replace("\"", "").trim();
        byte[] body = r.body;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] fallback = null;
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.ISO_8859_1);
            int end = indexOf(body, next, headerEnd + 4);
            if (end < 0) break;
            byte[] data = Arrays.copyOfRange(body, headerEnd + 4, end);
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) typeOut[0] = line.substring(13).trim();
            }
            if (headers.contains("name=\"" + name + "\"")) return data;
            if (fallback == null && headers.contains("filename=")) fallback = data;
            pos = end + 2;
        }
        return fallback;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    Resp deleteCreditCard(Req r) {
        JsonObject c = store.requireCustomer(r);
        JsonArray cards = Js.a(c, "creditCards");
        int i = Js.indexOf(cards, "cardId", r.p("cardId"));
        if (i < 0) throw new ApiError(404, "No saved card " + r.p("cardId"));
        cards.remove(i);
        return Resp.empty(204);
    }

    // ------------------------------------------------------------------ addresses

    private static String listKey(String kind) {
        return SHIPPING.equals(kind) ? "deliveryAddresses" : "billingAddresses";
    }

    private static String idKey(String kind) {
        return SHIPPING.equals(kind) ? "addressId" : "billingId";
    }

    private static String defaultKey(String kind) {
        return SHIPPING.equals(kind) ? "defaultDeliveryAddressId" : "defaultBillingInfoId";
    }

    Resp listAddresses(Req r, String kind) {
        return Resp.ok(Js.a(store.requireCustomer(r), listKey(kind)).deepCopy());
    }

    private static JsonObject validAddress(JsonObject body) {
        JsonObject address = Js.o(body, "address");
        if (address == null || Js.s(address, "ZIPCode") == null || Js.s(address, "city") == null) {
            throw new ApiError(400, "Postal code and city are required");
        }
        return body.deepCopy();
    }

    Resp addAddress(Req r, String kind) {
        JsonObject c = store.requireCustomer(r);
        JsonObject address = validAddress(r.obj());
        address.addProperty(idKey(kind), store.nextId(SHIPPING.equals(kind) ? "a" : "b"));
        Js.a(c, listKey(kind)).add(address);
        if (Js.s(c, defaultKey(kind)) == null) c.addProperty(defaultKey(kind), Js.s(address, idKey(kind)));
        return Resp.json(201, address);
    }

    Resp modifyAddress(Req r, String kind) {
        JsonObject c = store.requireCustomer(r);
        JsonArray list = Js.a(c, listKey(kind));
        int i = Js.indexOf(list, idKey(kind), r.p("addressId"));
        if (i < 0) throw new ApiError(404, "No address " + r.p("addressId"));
        JsonObject address = validAddress(r.obj());
        address.addProperty(idKey(kind), r.p("addressId"));
        list.set(i, address);
        return Resp.empty(204);
    }

    Resp deleteAddress(Req r, String kind) {
        JsonObject c = store.requireCustomer(r);
        JsonArray list = Js.a(c, listKey(kind));
        int i = Js.indexOf(list, idKey(kind), r.p("addressId"));
        if (i < 0) throw new ApiError(404, "No address " + r.p("addressId"));
        list.remove(i);
        if (r.p("addressId").equals(Js.s(c, defaultKey(kind)))) {
            if (list.size() > 0) c.addProperty(defaultKey(kind), Js.s(list.get(0).getAsJsonObject(), idKey(kind)));
            else c.remove(defaultKey(kind));
        }
        return Resp.empty(204);
    }

    // ------------------------------------------------------------------ shopping lists

    private JsonObject requireList(JsonObject c, String listId) {
        JsonObject list = Js.find(Js.a(c, "_lists"), "listId", listId);
        if (list == null) throw new ApiError(404, "No list " + listId);
        return list;
    }

    private static void checkName(JsonObject c, String name, JsonObject except) {
        if (name == null || name.trim().isEmpty()) throw new ApiError(400, "The list needs a name");
        for (JsonObject other : Js.objs(Js.a(c, "_lists"))) {
            if (other != except && name.trim().equalsIgnoreCase(Js.s(other, "name"))) throw new ApiError(409, "A list with this name already exists");
        }
    }

    Resp lists(Req r) {
        JsonObject s = store.requireSession(r);
        JsonObject c = store.requireCustomer(s);
        JsonArray result = new JsonArray();
        for (JsonObject list : Js.objs(Js.a(c, "_lists"))) result.add(store.renderList(list, s));
        return Resp.ok(result);
    }

    Resp createList(Req r) {
        JsonObject s = store.requireSession(r);
        JsonObject c = store.requireCustomer(s);
        JsonObject body = r.obj();
        String name = Js.s(body, "name");
        checkName(c, name, null);
        JsonObject list = Js.obj("listId", store.nextId("l"), "name", name.trim(), "userMade", Js.b(body, "userMade"), "variantIds", new JsonArray());
        Js.a(c, "_lists").add(list);
        return Resp.json(201, store.renderList(list, s));
    }

    Resp list(Req r) {
        JsonObject s = store.requireSession(r);
        return Resp.ok(store.renderList(requireList(store.requireCustomer(s), r.p("listId")), s));
    }

    Resp renameList(Req r) {
        JsonObject c = store.requireCustomer(r);
        JsonObject list = requireList(c, r.p("listId"));
        if (!Js.b(list, "userMade")) throw new ApiError(400, "This list can not be renamed");
        String name = Js.s(r.obj(), "name");
        checkName(c, name, list);
        list.addProperty("name", name.trim());
        return Resp.empty(204);
    }

    Resp deleteList(Req r) {
        JsonObject c = store.requireCustomer(r);
        JsonObject list = requireList(c, r.p("listId"));
        if (!Js.b(list, "userMade")) throw new ApiError(400, "This list can not be deleted");
        JsonArray lists = Js.a(c, "_lists");
        lists.remove(Js.indexOf(lists, "listId", r.p("listId")));
        return Resp.empty(204);
    }

    Resp listProducts(Req r) {
        JsonObject s = store.requireSession(r);
        JsonObject list = requireList(store.requireCustomer(s), r.p("listId"));
        List<JsonObject> products = store.renderVariantProducts(Js.strs(Js.a(list, "variantIds")), s);
        JsonObject page = Store.page(products, r.q("cursor"), r.q("limit"), "products");
        page.addProperty("count", products.size());
        return Resp.ok(page);
    }

    Resp addToList(Req r) {
        JsonObject list = requireList(store.requireCustomer(r), r.p("listId"));
        String variantId = Js.s(r.obj(), "variantId");
        store.requireVariant(variantId);
        if (!Js.strs(Js.a(list, "variantIds")).contains(variantId)) Js.a(list, "variantIds").add(variantId);
        return Resp.empty(204);
    }

    Resp removeFromList(Req r) {
        JsonObject list = requireList(store.requireCustomer(r), r.p("listId"));
        List<String> ids = Js.strs(Js.a(list, "variantIds"));
        if (!ids.remove(r.p("variantId"))) throw new ApiError(404, "This product is not on the list");
        list.add("variantIds", Js.strArr(ids));
        return Resp.empty(204);
    }

    // ------------------------------------------------------------------ reviews

    private static int rating(JsonObject body) {
        int rating = (int) Js.d(body, "rating", 0);
        if (rating < 1 || rating > 5) throw new ApiError(400, "The rating must be between 1 and 5");
        return rating;
    }

    Resp submitReview(Req r) {
        JsonObject c = store.requireCustomer(r);
        JsonObject p = store.requireProduct(r.p("id"));
        JsonObject v = Js.find(p.getAsJsonArray("variants"), "id", r.p("variantId"));
        if (v == null) throw new ApiError(404, "No variant " + r.p("variantId") + " of product " + r.p("id"));
        if (Js.find(Js.a(v, "reviews"), "_customerId", Js.s(c, "userId")) != null) throw new ApiError(409, "You have already reviewed this product");
        JsonObject body = r.obj();
        JsonObject info = Js.o(c, "personalInfo");
        String editor = ((Js.s(info, "firstName") == null ? "" : Js.s(info, "firstName")) + " "
                + (Js.s(info, "lastName") == null ? "" : Js.s(info, "lastName"))).trim();
        Js.a(v, "reviews").add(Js.obj("reviewId", store.nextId("r"), "title", Js.s(body, "title"), "body", Js.s(body, "body"),
                "rating", rating(body), "postDate", Store.fmt(new Date()), "editorName", editor.isEmpty() ? "Customer" : editor,
                "_customerId", Js.s(c, "userId")));
        return Resp.empty(204);
    }

    Resp myReviews(Req r) {
        JsonObject s = store.requireSession(r);
        List<JsonObject> reviews = store.reviewedProducts(store.requireCustomer(s), s);
        return Resp.ok(Js.obj("count", reviews.size(), "reviews", Js.arr(reviews)));
    }

    private JsonObject[] ownReview(JsonObject c, String reviewId) {
        JsonObject[] found = store.review(reviewId);
        if (found == null || !Js.s(c, "userId").equals(Js.s(found[2], "_customerId"))) throw new ApiError(404, "No review " + reviewId);
        return found;
    }

    Resp editReview(Req r) {
        JsonObject c = store.requireCustomer(r);
        JsonObject review = ownReview(c, r.p("reviewId"))[2];
        JsonObject body = r.obj();
        if (body.has("rating")) review.addProperty("rating", rating(body));
        if (Js.s(body, "title") != null) review.addProperty("title", Js.s(body, "title"));
        if (Js.s(body, "body") != null) review.addProperty("body", Js.s(body, "body"));
        return Resp.ok(Js.pub(review));
    }

    Resp deleteReview(Req r) {
        JsonObject c = store.requireCustomer(r);
        JsonObject[] found = ownReview(c, r.p("reviewId"));
        JsonArray reviews = Js.a(found[1], "reviews");
        reviews.remove(Js.indexOf(reviews, "reviewId", r.p("reviewId")));
        return Resp.empty(204);
    }
}
