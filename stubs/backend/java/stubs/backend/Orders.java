package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Req;
import stubs.backend.BackendServer.Resp;

/** Cart, checkout ("current" order), placed orders, payment, delivery methods, points and time frames. */
final class Orders {
    /** The checkout fields an order keeps (CoreOrderUpload applied, plus extras). */
    private static final List<String> ORDER_FIELDS = Arrays.asList("shippingAddress", "billingAddress", "personalInfo",
            "voucherCodes", "selectedDeliveryMethodId", "selectedDeliveryPointId", "selectedPaymentMethodId",
            "deliveryFromDate", "deliveryToDate", "deliveryDate", "comment", "calculatedExtraFees", "payment");
    private static final List<String> ONLINE_PAYMENTS = Arrays.asList("card", "paypal", "braintree");

    private final Store store;

    Orders(Store store) {
        this.store = store;
    }

    // ------------------------------------------------------------------ cart

    /** GET /cart, or with postal_code / delivery_point_id: only the lines that can go there. */
    Resp getCart(Req r) {
        JsonObject s = store.requireSession(r);
        List<JsonObject> lines = Js.objs(store.cartLines(store.ownerKey(s)));
        String postal = r.q("postal_code");
        String point = r.q("delivery_point_id");
        if (point != null && store.point(point) == null) throw new ApiError(404, "No delivery point " + point);
        if (postal != null || point != null) {
            List<JsonObject> available = new ArrayList<>();
            for (JsonObject line : lines) {
                JsonObject[] entry = store.variants.get(Js.s(line, "variantId"));
                if (entry != null && store.deliveryProblem(entry[0], postal, point) == null) available.add(line);
            }
            lines = available;
        }
        return Resp.ok(store.renderCart(lines, s));
    }

    private static double round3(double x) {
        return Math.round(x * 1000) / 1000.0;
    }

    private static void checkStock(JsonObject[] entry, JsonObject line) {
        double stock = Store.stock(entry[1]);
        String name = Js.s(entry[1], "name");
        if (stock <= 0) throw new ApiError(400, name + " is out of stock");
        String problem = Store.stockProblem(entry[1], line, stock);
        if (problem != null) throw new ApiError(400, problem);
    }

    /** PATCH /cart: each item's count is added to the line (negative = fewer; 0 or less removes it). */
    Resp patchCart(Req r) {
        JsonObject s = store.requireSession(r);
        JsonArray lines = store.cartLines(store.ownerKey(s)).deepCopy();
        for (JsonObject item : Js.objs(r.arr())) {
            String variantId = Js.s(item, "variantId");
            JsonObject[] entry = store.requireVariant(variantId);
            double count = Js.d(item, "count", 0);
            String unit = Js.s(item, "selectedUnit");
            JsonObject line = Js.find(lines, "variantId", variantId);
            if (line == null) {
                if (count <= 0) continue;
                line = Js.obj("variantId", variantId, "count", 0, "selectedUnit", unit == null ? Js.s(entry[1], "unit") : unit);
                lines.add(line);
            }
            if (unit != null) line.addProperty("selectedUnit", unit);
            double newCount = round3(Js.d(line, "count", 0) + count);
            if (newCount <= 0) {
                lines.remove(Js.indexOf(lines, "variantId", variantId));
                continue;
            }
            line.addProperty("count", newCount);
            if (count > 0) checkStock(entry, line);
        }
        store.db.getAsJsonObject("carts").add(store.ownerKey(s), lines);
        return Resp.empty(204);
    }

    /**
     * PUT /cart after log-in with the device's cart. Without resolve_type a conflict with a
     * different saved cart answers 409 {"questionText","answers":[{"answerText","answerId"}]};
     * resolve_type 1 keeps the sent cart, 2 the saved one, 3 merges them.
     */
    Resp putCart(Req r) {
        JsonObject s = store.requireSession(r);
        String owner = store.ownerKey(s);
        JsonArray local = new JsonArray();
        for (JsonObject item : Js.objs(r.arr())) {
            JsonObject[] entry = store.variants.get(Js.s(item, "variantId"));
            if (entry == null || Js.d(item, "count", 0) <= 0) continue;
            local.add(Js.obj("variantId", Js.s(item, "variantId"), "count", Js.d(item, "count", 0),
                    "selectedUnit", Js.s(item, "selectedUnit") == null ? Js.s(entry[1], "unit") : Js.s(item, "selectedUnit")));
        }
        JsonArray saved = store.cartLines(owner);
        String resolveType = r.q("resolve_type");
        JsonArray result;
        if (resolveType == null) {
            if (saved.size() == 0) result = local;
            else if (local.size() == 0 || sameItems(local, saved)) result = saved;
            else return Resp.json(409, mergeQuestion());
        } else if ("1".equals(resolveType)) {
            result = local;
        } else if ("2".equals(resolveType)) {
            result = saved;
        } else if ("3".equals(resolveType)) {
            result = saved.deepCopy();
            for (JsonObject item : Js.objs(local)) {
                JsonObject line = Js.find(result, "variantId", Js.s(item, "variantId"));
                if (line == null) result.add(item);
                else line.addProperty("count", round3(Js.d(line, "count", 0) + Js.d(item, "count", 0)));
            }
        } else {
            throw new ApiError(400, "Unknown resolve type " + resolveType);
        }
        JsonArray kept = new JsonArray();
        for (JsonObject line : Js.objs(result)) {
            JsonObject[] entry = store.variants.get(Js.s(line, "variantId"));
            double stock = Store.stock(entry[1]);
            if (stock <= 0) continue;
            double perCount = Store.quantity(entry[1], line) / Js.d(line, "count", 1);
            if (Store.quantity(entry[1], line) > stock) line.addProperty("count", Math.floor(stock / perCount * 1000) / 1000);
            kept.add(line);
        }
        store.db.getAsJsonObject("carts").add(owner, kept);
        return Resp.empty(204);
    }

    private static boolean sameItems(JsonArray a, JsonArray b) {
        if (a.size() != b.size()) return false;
        for (JsonObject line : Js.objs(a)) {
            JsonObject other = Js.find(b, "variantId", Js.s(line, "variantId"));
            if (other == null || Js.d(other, "count", 0) != Js.d(line, "count", 0)) return false;
        }
        return true;
    }

    private static JsonObject mergeQuestion() {
        JsonArray answers = new JsonArray();
        answers.add(Js.obj("answerText", "Keep the cart of this device", "answerId", 1));
        answers.add(Js.obj("answerText", "Keep the saved cart", "answerId", 2));
        answers.add(Js.obj("answerText", "Merge the two carts", "answerId", 3));
        String question = "You already had products in your cart. Which cart do you want to keep?";
        return Js.obj("message", question, "questionText", question, "answers", answers);
    }

    Resp deleteCart(Req r) {
        JsonObject s = store.requireSession(r);
        store.db.getAsJsonObject("carts").add(store.ownerKey(s), new JsonArray());
        return Resp.empty(204);
    }

    Resp replacementOption(Req r) {
        JsonObject s = store.requireSession(r);
        JsonObject line = Js.find(store.cartLines(store.ownerKey(s)), "variantId", r.p("variantId"));
        if (line == null) throw new ApiError(404, "This product is not in the cart");
        JsonObject body = r.obj();
        String option = Js.s(body, "option");
        if (!Arrays.asList("none", "any", "explicit").contains(option)) throw new ApiError(400, "Unknown replacement option " + option);
        List<String> ids = Js.strs(Js.ro(body, "replacementVariantIds"));
        for (String id : ids) store.requireVariant(id);
        if ("explicit".equals(option) && ids.isEmpty()) throw new ApiError(400, "Choose the replacement products");
        line.add("selectedReplacementOption", Js.obj("option", option, "replacementVariantIds", Js.strArr(ids)));
        return Resp.empty(204);
    }

    Resp voucher(Req r) {
        JsonObject s = store.requireSession(r);
        JsonObject v = store.voucher(r.p("code"));
        if (v == null) throw new ApiError(404, "Invalid voucher code: " + r.p("code"));
        String problem = store.voucherProblem(r.p("code"));
        if (problem != null) throw new ApiError(400, problem);
        JsonObject checkout = store.checkout(store.ownerKey(s));
        boolean applied = checkout != null && Js.strs(Js.ro(checkout, "voucherCodes")).contains(Js.s(v, "code"));
        return Resp.ok(store.renderVoucher(v, applied));
    }

    // ------------------------------------------------------------------ checkout and orders

    /** The checkout ("current") or a placed order of the caller. */
    private JsonObject target(JsonObject s, String orderId) {
        String owner = store.ownerKey(s);
        if ("current".equals(orderId)) {
            JsonObject checkout = store.checkout(owner);
            // The app never starts a checkout for a new order itself: every caller has one, an empty cart too.
            return checkout != null ? checkout : startCheckout(s, owner);
        }
        JsonObject order = store.placedOrder(orderId);
        if (order == null || !owner.equals(Js.s(order, "_owner"))) throw new ApiError(404, "No order " + orderId);
        return order;
    }

    /** target(), but null without an order id and for "current" while no checkout is in progress (none is started). */
    private JsonObject startedTarget(JsonObject s, String orderId) {
        if (orderId == null || ("current".equals(orderId) && store.checkout(store.ownerKey(s)) == null)) return null;
        return target(s, orderId);
    }

    Resp getOrder(Req r) {
        JsonObject s = store.requireSession(r);
        return Resp.ok(store.renderOrder(target(s, r.p("orderId")), s));
    }

    Resp myOrders(Req r) {
        JsonObject s = store.requireSession(r);
        JsonObject c = store.requireCustomer(s);
        List<JsonObject> orders = store.renderOrders(store.ordersOf(Store.customerKey(Js.s(c, "userId"))), s);
        return Resp.ok(Store.page(orders, r.q("cursor"), r.q("limit"), "list"));
    }

    /** PUT /orders/current {createType, copyReferenceId, data} starts a checkout; PUT /orders/{id} saves a modification. */
    Resp putOrder(Req r) {
        JsonObject s = store.requireSession(r);
        String owner = store.ownerKey(s);
        if (!"current".equals(r.p("orderId"))) return saveModification(s, r.p("orderId"));
        JsonObject wrapper = r.obj();
        JsonObject checkout;
        if ("copy".equals(Js.s(wrapper, "createType"))) {
            JsonObject order = target(s, Js.s(wrapper, "copyReferenceId"));
            if (!"processing".equals(Js.s(order, "status"))) throw new ApiError(405, "This order can not be modified any more");
            store.db.getAsJsonObject("carts").add(owner, Js.a(order, "_lines").deepCopy());
            checkout = Js.obj("orderId", "current", "_owner", owner, "modifiedOf", Js.s(order, "orderId"));
            copyFields(order, checkout);
            store.db.getAsJsonObject("checkouts").add(owner, checkout);
        } else {
            if (store.cartLines(owner).size() == 0) throw new ApiError(400, "The cart is empty");
            checkout = startCheckout(s, owner);
        }
        JsonObject data = Js.o(wrapper, "data");
        if (data != null) applyUpload(checkout, data);
        return Resp.ok(store.renderOrder(checkout, s));
    }

    /** A new checkout of the owner in place of any earlier one (and its modifiedOf), with the customer's defaults filled in. */
    private JsonObject startCheckout(JsonObject s, String owner) {
        JsonObject checkout = Js.obj("orderId", "current", "_owner", owner);
        store.db.getAsJsonObject("checkouts").add(owner, checkout);
        JsonObject c = store.customerOf(s);
        if (c != null) {
            if (Js.o(c, "personalInfo") != null) checkout.add("personalInfo", c.get("personalInfo").deepCopy());
            JsonObject address = Js.find(Js.a(c, "deliveryAddresses"), "addressId", Js.s(c, "defaultDeliveryAddressId"));
            if (address != null) checkout.add("shippingAddress", address.deepCopy());
            JsonObject billing = Js.find(Js.a(c, "billingAddresses"), "billingId", Js.s(c, "defaultBillingInfoId"));
            if (billing != null) checkout.add("billingAddress", billing.deepCopy());
        }
        return checkout;
    }

    private static void copyFields(JsonObject from, JsonObject to) {
        for (String key : ORDER_FIELDS) {
            if (from.has(key) && !from.get(key).isJsonNull()) to.add(key, from.get(key).deepCopy());
            else to.remove(key);
        }
    }

    private Resp saveModification(JsonObject s, String orderId) {
        String owner = store.ownerKey(s);
        JsonObject order = target(s, orderId);
        JsonObject checkout = store.checkout(owner);
        if (checkout == null || !orderId.equals(Js.s(checkout, "modifiedOf"))) throw new ApiError(400, "No modification of this order is in progress");
        if (!"processing".equals(Js.s(order, "status"))) throw new ApiError(405, "This order can not be modified any more");
        List<JsonObject> lines = Js.objs(store.cartLines(owner));
        if (lines.isEmpty()) throw new ApiError(400, "The cart is empty");
        Map<String, Double> released = new HashMap<>();
        for (JsonObject line : Js.objs(Js.a(order, "_lines"))) {
            JsonObject[] entry = store.variants.get(Js.s(line, "variantId"));
            if (entry != null) released.merge(Js.s(line, "variantId"), Store.quantity(entry[1], line), Double::sum);
        }
        for (JsonObject line : lines) {
            JsonObject[] entry = store.requireVariant(Js.s(line, "variantId"));
            double available = Store.stock(entry[1]) + released.getOrDefault(Js.s(line, "variantId"), 0.0);
            String problem = Store.stockProblem(entry[1], line, available);
            if (problem != null) throw new ApiError(400, problem);
        }
        moveStock(Js.objs(Js.a(order, "_lines")), +1);
        moveStock(lines, -1);
        order.add("_lines", Js.arr(lines).deepCopy());
        copyFields(checkout, order);
        order.addProperty("_modified", Store.fmt(new Date()));
        store.db.getAsJsonObject("carts").add(owner, new JsonArray());
        store.db.getAsJsonObject("checkouts").remove(owner);
        return Resp.ok(store.renderOrder(order, s));
    }

    private void moveStock(List<JsonObject> lines, int sign) {
        for (JsonObject line : lines) {
            JsonObject[] entry = store.variants.get(Js.s(line, "variantId"));
            if (entry != null) entry[1].addProperty("_stock", Store.round(Store.stock(entry[1]) + sign * Store.quantity(entry[1], line)));
        }
    }

    /** PATCH /orders/current: 205 when the answer the app would compute itself is out of date (prices, vouchers, dates). */
    Resp patchOrder(Req r) {
        JsonObject s = store.requireSession(r);
        if (!"current".equals(r.p("orderId"))) throw new ApiError(405, "Placed orders can not be changed here");
        JsonObject checkout = target(s, "current");
        String before = store.orderPrice(checkout).toString();
        boolean refetch = applyUpload(checkout, r.obj());
        String after = store.orderPrice(checkout).toString();
        return Resp.empty(refetch || !before.equals(after) ? 205 : 204);
    }

    /** Applies a CoreOrderUpload to the checkout; true when vouchers or dates changed. */
    private boolean applyUpload(JsonObject checkout, JsonObject upload) {
        boolean refetch = false;
        if (Js.o(upload, "address") != null) checkout.add("shippingAddress", upload.get("address").deepCopy());
        if (Js.o(upload, "billingInfo") != null) checkout.add("billingAddress", upload.get("billingInfo").deepCopy());
        if (Js.o(upload, "personalInfo") != null) checkout.add("personalInfo", upload.get("personalInfo").deepCopy());
        if (upload.has("voucherCodes") && upload.get("voucherCodes").isJsonArray()) {
            Set<String> codes = new LinkedHashSet<>();
            for (String code : Js.strs(upload.getAsJsonArray("voucherCodes"))) {
                String problem = store.voucherProblem(code);
                if (problem != null) throw new ApiError(400, problem);
                codes.add(Js.s(store.voucher(code), "code"));
            }
            checkout.add("voucherCodes", Js.strArr(new ArrayList<>(codes)));
            refetch = true;
        }
        String methodId = Js.s(upload, "selectedDeliveryMethodId");
        if (methodId != null) {
            if (store.deliveryMethod(methodId) == null) throw new ApiError(400, "Unknown delivery method " + methodId);
            if (!methodId.equals(Js.s(checkout, "selectedDeliveryMethodId"))) {
                checkout.addProperty("selectedDeliveryMethodId", methodId);
                JsonObject point = store.point(Js.s(checkout, "selectedDeliveryPointId"));
                if (point != null && !Js.strs(Js.a(point, "_methods")).contains(methodId)) checkout.remove("selectedDeliveryPointId");
                for (String key : new String[]{"deliveryFromDate", "deliveryToDate", "deliveryDate"}) checkout.remove(key);
                JsonObject payment = store.paymentMethod(Js.s(checkout, "selectedPaymentMethodId"));
                if (payment != null && !paymentAllowed(payment, methodId)) checkout.remove("selectedPaymentMethodId");
            }
        }
        String pointId = Js.s(upload, "selectedDeliveryPointId");
        if (pointId != null) {
            JsonObject point = store.point(pointId);
            if (point == null) throw new ApiError(400, "Unknown pickup point " + pointId);
            List<String> methods = Js.strs(Js.ro(point, "_methods"));
            String current = Js.s(checkout, "selectedDeliveryMethodId");
            if (current == null && !methods.isEmpty()) checkout.addProperty("selectedDeliveryMethodId", methods.get(0));
            else if (!methods.contains(current)) throw new ApiError(400, "This pickup point does not belong to the chosen delivery method");
            checkout.addProperty("selectedDeliveryPointId", pointId);
        }
        String paymentId = Js.s(upload, "selectedPaymentMethodId");
        if (paymentId != null) {
            JsonObject payment = store.paymentMethod(paymentId);
            if (payment == null) throw new ApiError(400, "Unknown payment method " + paymentId);
            if (!paymentAllowed(payment, Js.s(checkout, "selectedDeliveryMethodId"))) {
                throw new ApiError(400, "This payment method can not be used with the chosen delivery method");
            }
            checkout.addProperty("selectedPaymentMethodId", paymentId);
        }
        String from = Js.s(upload, "deliveryFromDate");
        String to = Js.s(upload, "deliveryToDate");
        if (from != null || to != null) {
            if (from == null || to == null || !Store.parseDate(from).before(Store.parseDate(to))) throw new ApiError(400, "Invalid delivery time frame");
            checkout.addProperty("deliveryFromDate", Store.fmt(Store.parseDate(from)));
            checkout.addProperty("deliveryToDate", Store.fmt(Store.parseDate(to)));
            checkout.addProperty("deliveryDate", from.substring(0, 10));
            refetch = true;
        }
        if (Js.s(upload, "comment") != null) checkout.addProperty("comment", Js.s(upload, "comment"));
        return refetch;
    }

    private static boolean paymentAllowed(JsonObject payment, String deliveryMethodId) {
        return !payment.has("_deliveryMethods") || deliveryMethodId == null
                || Js.strs(payment.getAsJsonArray("_deliveryMethods")).contains(deliveryMethodId);
    }

    /** Why the checkout can not be placed yet, or null. */
    private String checkoutProblem(JsonObject checkout, List<JsonObject> lines, JsonObject customer) {
        if (lines.isEmpty()) return "The cart is empty";
        JsonObject method = store.deliveryMethod(Js.s(checkout, "selectedDeliveryMethodId"));
        if (method == null) return "Choose a delivery method";
        String postal = null;
        String pointId = null;
        if ("shipToAddress".equals(Js.s(method, "setup"))) {
            JsonObject address = Js.o(Js.o(checkout, "shippingAddress"), "address");
            postal = Js.s(address, "ZIPCode");
            if (postal == null || Js.s(address, "city") == null) return "Give the shipping address";
            if (!Store.servesPostalCode(method, postal)) return Js.s(method, "name") + " is not available for postal code " + postal;
        } else {
            pointId = Js.s(checkout, "selectedDeliveryPointId");
            if (store.point(pointId) == null) return "Choose a pickup point";
        }
        if (store.paymentMethod(Js.s(checkout, "selectedPaymentMethodId")) == null) return "Choose a payment method";
        JsonObject info = Js.o(checkout, "personalInfo");
        if (customer == null && (info == null || Js.s(info, "email") == null)) return "Give your contact details";
        for (String code : Js.strs(Js.ro(checkout, "voucherCodes"))) {
            String problem = store.voucherProblem(code);
            if (problem != null) return problem;
        }
        for (JsonObject line : lines) {
            JsonObject[] entry = store.variants.get(Js.s(line, "variantId"));
            if (entry == null) return "A product in the cart is no longer sold";
            String problem = store.deliveryProblem(entry[0], postal, pointId);
            if (problem != null) return problem;
            problem = Store.stockProblem(entry[1], line, Store.stock(entry[1]));
            if (problem != null) return problem;
        }
        return null;
    }

    /** POST /orders places the checkout. */
    Resp commit(Req r) {
        JsonObject s = store.requireSession(r);
        String owner = store.ownerKey(s);
        JsonObject checkout = store.checkout(owner);
        if (checkout == null) throw new ApiError(400, "There is no checkout to place");
        List<JsonObject> lines = Js.objs(store.cartLines(owner));
        JsonObject customer = store.customerOf(s);
        String problem = checkoutProblem(checkout, lines, customer);
        if (problem != null) throw new ApiError(400, problem);
        JsonObject order = Js.obj("orderId", store.nextId("order-"), "_owner", owner, "_lines", Js.arr(lines).deepCopy());
        copyFields(checkout, order);
        if (!order.has("personalInfo") && customer != null && Js.o(customer, "personalInfo") != null) {
            order.add("personalInfo", customer.get("personalInfo").deepCopy());
        }
        String paymentType = Js.s(store.paymentMethod(Js.s(checkout, "selectedPaymentMethodId")), "paymentType");
        order.addProperty("status", ONLINE_PAYMENTS.contains(paymentType) && !checkout.has("payment") ? "pendingPayment" : "processing");
        order.addProperty("placeDate", Store.fmt(new Date()));
        moveStock(lines, -1);
        store.db.getAsJsonArray("orders").add(order);
        store.db.getAsJsonObject("carts").add(owner, new JsonArray());
        store.db.getAsJsonObject("checkouts").remove(owner);
        return Resp.ok(store.renderOrder(order, s));
    }

    /** DELETE /orders/{id}: cancels a placed order (stock goes back) or drops the checkout. */
    Resp deleteOrder(Req r) {
        JsonObject s = store.requireSession(r);
        JsonObject order = target(s, r.p("orderId"));
        if ("current".equals(r.p("orderId"))) {
            store.db.getAsJsonObject("checkouts").remove(store.ownerKey(s));
            return Resp.empty(204);
        }
        String status = Js.s(order, "status");
        if (!"processing".equals(status) && !"pendingPayment".equals(status)) throw new ApiError(405, "This order can not be cancelled");
        order.addProperty("status", "aborted");
        moveStock(Js.objs(Js.a(order, "_lines")), +1);
        return Resp.empty(204);
    }

    Resp putExtraFee(Req r) {
        JsonObject s = store.requireSession(r);
        if (!"current".equals(r.p("orderId"))) throw new ApiError(405, "Placed orders can not be changed here");
        JsonObject checkout = target(s, "current");
        double gross = Js.d(r.obj(), "gross", 0);
        if (gross <= 0) throw new ApiError(400, "The amount must be more than zero");
        JsonArray fees = Js.a(checkout, "calculatedExtraFees");
        int i = Js.indexOf(fees, "id", r.p("feeId"));
        if (i >= 0) fees.remove(i);
        String title = Js.s(Js.o(store.db, "extraFeeTitles"), r.p("feeId"));
        fees.add(Js.obj("id", r.p("feeId"), "title", title == null ? "Donation" : title, "price", store.price(gross)));
        return Resp.empty(204);
    }

    Resp deleteExtraFee(Req r) {
        JsonObject s = store.requireSession(r);
        JsonObject checkout = target(s, r.p("orderId"));
        JsonArray fees = Js.a(checkout, "calculatedExtraFees");
        int i = Js.indexOf(fees, "id", r.p("feeId"));
        if (i < 0) throw new ApiError(404, "No fee " + r.p("feeId") + " on this order");
        fees.remove(i);
        return Resp.empty(204);
    }

    // ------------------------------------------------------------------ payment

    /**
     * PUT /orders/{id}/payment {method, data:{url,value,cardId}}: creditCard needs the gateway's
     * return URL in data.value (RC=000/001 or the back URL), registeredCreditCard a saved card id,
     * braintree the payment sheet's nonce in data.cardId, after a client token was made for the order.
     */
    Resp pay(Req r) {
        JsonObject s = store.requireSession(r);
        String orderId = r.p("orderId");
        JsonObject order = target(s, orderId);
        if (!"current".equals(orderId) && !"pendingPayment".equals(Js.s(order, "status"))) throw new ApiError(409, "This order does not wait for a payment");
        JsonObject body = r.obj();
        String method = Js.s(body, "method");
        JsonObject data = Js.o(body, "data");
        JsonObject customer = store.customerOf(s);
        List<JsonObject> configs = configsOf(Js.s(order, "orderId"));
        if ("creditCard".equals(method)) {
            String url = Js.s(data, "value") != null ? Js.s(data, "value") : Js.s(data, "url");
            String code = url == null ? null : queryValue(url, "RC");
            if (code != null && !"000".equals(code) && !"001".equals(code)) throw new ApiError(400, "The card payment was declined");
            if (code == null && (url == null || !url.startsWith(store.base + "payment/back"))) throw new ApiError(400, "No card payment result");
            if (configs.isEmpty()) throw new ApiError(400, "No card payment was started for this order");
            JsonObject config = configs.get(configs.size() - 1);
            String number = Js.s(config, "cardNumber");
            if (customer != null && number != null && number.length() >= 4) {
                // A saved card keeps only its last four digits: the app shows them behind its own mask.
                String lastDigits = number.substring(number.length() - 4);
                if (Js.find(Js.a(customer, "creditCards"), "number", lastDigits) == null) {
                    Js.a(customer, "creditCards").add(Js.obj("cardId", store.nextId("card-"), "name", Js.s(config, "cardName"), "number", lastDigits));
                }
            }
        } else if ("registeredCreditCard".equals(method)) {
            String cardId = Js.s(data, "cardId");
            if (customer == null || Js.find(Js.a(customer, "creditCards"), "cardId", cardId) == null) throw new ApiError(404, "No saved card " + cardId);
        } else if ("braintree".equals(method)) {
            // Only an empty nonce is refused here. The nonce is never sent to Braintree, whose
            // server rejects any nonce it did not issue.
            if (Js.s(data, "cardId") == null || Js.s(data, "cardId").isEmpty()) throw new ApiError(400, "The payment nonce is missing");
            if (configs.isEmpty()) throw new ApiError(400, "No Braintree payment was started for this order");
        } else if (!"paypal".equals(method) && !"test".equals(method)) {
            throw new ApiError(400, "Unknown payment type " + method);
        }
        JsonArray payment = new JsonArray();
        payment.add(Js.obj("key", "method", "value", method));
        payment.add(Js.obj("key", "transactionId", "value", store.nextId("T")));
        if ("registeredCreditCard".equals(method)) payment.add(Js.obj("key", "cardId", "value", Js.s(data, "cardId")));
        if ("braintree".equals(method)) payment.add(Js.obj("key", "nonce", "value", Js.s(data, "cardId")));
        order.add("payment", payment);
        if (!"current".equals(orderId)) order.addProperty("status", "processing");
        removeConfigs(Js.s(order, "orderId"));
        return Resp.empty(204);
    }

    private static String queryValue(String url, String key) {
        int q = url.indexOf('?');
        if (q < 0) return null;
        for (String pair : url.substring(q + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(key)) return BackendServer.decode(pair.substring(eq + 1), true);
        }
        return null;
    }

    private List<JsonObject> configsOf(String orderId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject c : Js.objs(Js.a(store.db, "paymentConfigs"))) if (orderId.equals(Js.s(c, "orderId"))) result.add(c);
        return result;
    }

    private int removeConfigs(String orderId) {
        JsonArray configs = Js.a(store.db, "paymentConfigs");
        JsonArray kept = new JsonArray();
        for (JsonElement e : configs) if (!orderId.equals(Js.s(e.getAsJsonObject(), "orderId"))) kept.add(e);
        store.db.add("paymentConfigs", kept);
        return configs.size() - kept.size();
    }

    /** The payment method by id, or by its PaymentType name (creditCard = the card method). */
    private JsonObject paymentMethodFor(String id) {
        JsonObject method = store.paymentMethod(id);
        if (method != null) return method;
        for (JsonObject m : Js.objs(Js.a(store.db, "paymentMethods"))) {
            if (id.equals(Js.s(m, "_paymentType"))) return m;
        }
        throw new ApiError(404, "No payment method " + id);
    }

    Resp paymentConfiguration(Req r) {
        JsonObject s = store.requireSession(r);
        JsonObject method = paymentMethodFor(r.p("paymentId"));
        String orderId = r.q("order_id");
        if (orderId == null || orderId.isEmpty()) throw new ApiError(400, "order_id is required");
        JsonObject order = target(s, orderId);
        String id = store.nextId("pay-");
        Js.a(store.db, "paymentConfigs").add(Js.obj("id", id, "orderId", Js.s(order, "orderId"), "paymentId", Js.s(method, "paymentId"),
                "cardName", r.q("card_name"), "cardNumber", r.q("card_number"), "_owner", store.ownerKey(s)));
        // The client token is a fixed prefix plus the config id, not a token issued by Braintree.
        // The Braintree client SDK would reject it.
        return Resp.ok(Js.obj("paymentPage", store.base + "payment/page?id=" + id, "backUrl", store.base + "payment/back",
                "timeoutUrl", store.base + "payment/timeout", "clientToken", "client-token-" + id));
    }

    Resp cancelPaymentConfiguration(Req r) {
        JsonObject s = store.requireSession(r);
        paymentMethodFor(r.p("paymentId"));
        JsonObject order = target(s, r.q("order_id") == null ? "" : r.q("order_id"));
        if (removeConfigs(Js.s(order, "orderId")) == 0) throw new ApiError(404, "No card payment in progress for this order");
        return Resp.empty(204);
    }

    /** The gateway page stand-in: shows the amount and forwards to the success URL. */
    Resp paymentPage(Req r) {
        JsonObject config = Js.find(Js.a(store.db, "paymentConfigs"), "id", r.q("id"));
        if (config == null) return new Resp(404, "text/html; charset=utf-8", "<html><body>Unknown payment</body></html>".getBytes());
        String orderId = Js.s(config, "orderId");
        JsonObject order = "current".equals(orderId) ? store.checkout(Js.s(config, "_owner")) : store.placedOrder(orderId);
        String total = order == null ? "" : store.orderPrice(order).get("gross").getAsString();
        // The page never asks for or checks card data, so following its refresh or its Pay link
        // always returns RC=000, which pay() accepts. A real card gateway takes the card details
        // and can decline the payment.
        String success = store.base + "payment/back?order_id=" + orderId + "&RC=000";
        String cancel = store.base + "payment/timeout?order_id=" + orderId;
        return Resp.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Card payment</title>"
                + "<meta http-equiv=\"refresh\" content=\"1; url=" + success + "\"></head><body>"
                + "<h1>Card payment</h1><p>Order " + orderId + ": " + total + " " + store.currency() + "</p>"
                + "<p><a id=\"pay\" href=\"" + success + "\">Pay</a> <a id=\"cancel\" href=\"" + cancel + "\">Cancel</a></p>"
                + "</body></html>");
    }

    Resp paymentMethods(Req r) {
        JsonObject s = store.requireSession(r);
        String deliveryMethod = Js.s(startedTarget(s, r.q("order_id")), "selectedDeliveryMethodId");
        JsonArray result = new JsonArray();
        for (JsonObject m : Js.objs(Js.a(store.db, "paymentMethods"))) {
            if (paymentAllowed(m, deliveryMethod)) result.add(store.renderPaymentMethod(m));
        }
        return Resp.ok(result);
    }

    // ------------------------------------------------------------------ delivery

    /** The cart value of the order, or of the caller's cart when order is null. */
    private double cartGross(JsonObject s, JsonObject order) {
        if (order == null) order = Js.obj("orderId", "current", "_owner", store.ownerKey(s));
        return store.totals(store.linesOf(order), order).cartGross;
    }

    Resp shippingMethods(Req r) {
        JsonObject s = store.requireSession(r);
        double gross = cartGross(s, startedTarget(s, r.q("order_id")));
        JsonArray result = new JsonArray();
        for (JsonObject m : Js.objs(Js.a(store.db, "deliveryMethods"))) result.add(store.renderMethod(m, gross));
        return Resp.ok(result);
    }

    private JsonObject requireMethod(String id) {
        JsonObject method = store.deliveryMethod(id);
        if (method == null) throw new ApiError(404, "No delivery method " + id);
        return method;
    }

    Resp tiers(Req r) {
        store.requireSession(r);
        JsonObject method = requireMethod(r.p("methodId"));
        JsonArray result = new JsonArray();
        List<JsonObject> tiers = Js.objs(Js.ro(method, "_tiers"));
        if (tiers.isEmpty()) tiers.add(Js.obj("lowerLimit", 0, "price", Js.d(method, "_price", 0)));
        for (JsonObject tier : tiers) {
            result.add(Js.obj("lowerLimit", store.price(Js.d(tier, "lowerLimit", 0)), "price", store.price(Js.d(tier, "price", 0))));
        }
        return Resp.ok(result);
    }

    Resp shippingPoints(Req r) {
        store.requireSession(r);
        requireMethod(r.p("methodId"));
        JsonArray result = new JsonArray();
        for (JsonObject p : Js.objs(Js.a(store.db, "deliveryPoints"))) {
            if (Js.strs(Js.a(p, "_methods")).contains(r.p("methodId"))) result.add(Js.pub(p));
        }
        return Resp.ok(result);
    }

    /**
     * The stores that have the variant in stock, every store without available_variant_id; product
     * cells send the product's id there: the stores that have one of its variants.
     */
    Resp stores(Req r) {
        store.requireSession(r);
        String id = r.q("available_variant_id");
        JsonObject product = id == null ? null : store.product(id);
        List<JsonObject> variants = product != null ? Js.objs(product.getAsJsonArray("variants"))
                : id == null ? new ArrayList<>() : Arrays.asList(store.requireVariant(id)[1]);
        JsonArray result = new JsonArray();
        for (JsonObject p : Js.objs(Js.a(store.db, "deliveryPoints"))) {
            boolean stocked = id == null;
            for (JsonObject v : variants) stocked |= Js.d(Js.o(v, "_storeStock"), Js.s(p, "pointId"), 0) > 0;
            if (Js.b(p, "_store") && stocked) result.add(Js.pub(p));
        }
        return Resp.ok(result);
    }

    /**
     * The method's time frames for the next days: notAvailable when the day is closed or the
     * postal code is not served, full when enough placed orders booked it, else available.
     */
    Resp deliveryFrames(Req r) {
        JsonObject s = store.requireSession(r);
        String orderId = r.q("order_id");
        JsonObject checkout = startedTarget(s, orderId);
        String methodId = r.q("shipping_method_id") != null ? r.q("shipping_method_id") : Js.s(checkout, "selectedDeliveryMethodId");
        if (methodId == null) throw new ApiError(400, "Choose a delivery method first");
        JsonObject method = requireMethod(methodId);
        String postal = r.q("postal_code") != null ? r.q("postal_code")
                : Js.s(Js.o(Js.o(checkout, "shippingAddress"), "address"), "ZIPCode");
        String pointId = r.q("shipping_point_id") != null ? r.q("shipping_point_id") : Js.s(checkout, "selectedDeliveryPointId");
        boolean served = postal == null || Store.servesPostalCode(method, postal);
        double gross = cartGross(s, checkout);
        JsonObject price = store.price(Store.methodPrice(method, gross));
        int days = (int) Js.d(method, "_days", 5);
        int capacity = (int) Js.d(method, "_capacity", 3);
        List<String> closed = Js.strs(Js.ro(method, "_closedWeekdays"));
        JsonArray result = new JsonArray();
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        for (int d = 1; d <= days; d++) {
            day.add(Calendar.DAY_OF_MONTH, 1);
            boolean open = !closed.contains(String.valueOf(day.get(Calendar.DAY_OF_WEEK)));
            for (JsonElement frame : Js.ro(method, "_timeFrames")) {
                Calendar from = (Calendar) day.clone();
                from.set(Calendar.HOUR_OF_DAY, frame.getAsJsonArray().get(0).getAsInt());
                Calendar to = (Calendar) day.clone();
                to.set(Calendar.HOUR_OF_DAY, frame.getAsJsonArray().get(1).getAsInt());
                String fromText = Store.fmt(from.getTime());
                int booked = 0;
                for (JsonObject o : Js.objs(Js.a(store.db, "orders"))) {
                    if (methodId.equals(Js.s(o, "selectedDeliveryMethodId")) && fromText.equals(Js.s(o, "deliveryFromDate"))
                            && !"aborted".equals(Js.s(o, "status"))
                            && (pointId == null || pointId.equals(Js.s(o, "selectedDeliveryPointId")) || Js.s(o, "selectedDeliveryPointId") == null)) {
                        booked++;
                    }
                }
                String status = !open || !served ? "notAvailable" : booked >= capacity ? "full" : "available";
                result.add(Js.obj("status", status, "price", price, "fromDate", fromText, "toDate", Store.fmt(to.getTime())));
            }
        }
        return Resp.ok(result);
    }
}
