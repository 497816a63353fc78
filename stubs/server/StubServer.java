// Stand-in for the provider's backend and login server, for tests and the start command: one
// HTTP server on 127.0.0.1 that serves one customer's data from customer.json, changes that data
// on POST/PUT/PATCH/DELETE, and plays the OAuth (PKCE) login server in front of it.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class StubServer {
    private static final String RESOURCE = "server/customer.json";
    private static final Path DATA_FILE = Path.of("stubs", "server", "customer.json");
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Path CONTENT_FILE = Path.of("stubs", "server", "content.json");

    /** One answer: status, JSON body (null for none) and, for redirects, the Location. */
    private record Reply(int status, JsonElement body, String location) {
        static Reply json(int status, JsonElement body) { return new Reply(status, body, null); }
        static Reply empty() { return new Reply(204, null, null); }
        static Reply error(int status, String error) {
            JsonObject o = new JsonObject();
            o.addProperty("error", error);
            return new Reply(status, o, null);
        }
    }

    private final HttpServer http;
    private final JsonObject data;
    private final AuthStore auth = new AuthStore();
    private final JsonObject content = loadContent();
    /** The extra data and extra credit orders by transaction id, as the payment provider holds them. */
    private final Map<String, JsonObject> orders = new HashMap<>();

    private StubServer(HttpServer http, JsonObject data) {
        this.http = http;
        this.data = data;
    }

    /** Loads the customer's data, binds 127.0.0.1 on a free port and starts serving. */
    public static StubServer start() {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            StubServer server = new StubServer(http, loadData());
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Test hook: every access token issued so far stops being valid, so the next call gets a 401. */
    public void expireAccessTokens() {
        auth.expireAccessTokens();
    }

    /** Test hook: every refresh token issued so far is revoked, so the next refresh fails. */
    public void revokeRefreshTokens() {
        auth.revokeRefreshTokens();
    }

    /**
     * Test hook: the resource at path (as GET serves it) becomes json, as a PUT of it does; answers
     * the resource it replaced (null for none), to put back with this hook (null removes it).
     */
    public synchronized String replaceResource(String path, String json) {
        JsonObject resources = object(data, "resources");
        JsonElement previous = json == null ? resources.remove(path) : resources.get(path);
        if (json != null) resources.add(path, JsonParser.parseString(json));
        return previous == null ? null : GSON.toJson(previous);
    }

    /** Test hook: the resource at path as GET serves it (null for none), to see what a call stored. */
    public synchronized String resource(String path) {
        JsonElement value = object(data, "resources").get(path);
        return value == null ? null : GSON.toJson(value);
    }

    public static void main(String[] args) {
        System.out.println(start().baseUrl());
    }

    private static JsonObject loadData() throws IOException {
        String text;
        try (InputStream in = StubServer.class.getClassLoader().getResourceAsStream(RESOURCE)) {
            text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8) : Files.readString(DATA_FILE);
        }
        return JsonParser.parseString(text).getAsJsonObject();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            Reply reply;
            try {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                reply = route(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                        parseForm(exchange.getRequestURI().getRawQuery()), body,
                        exchange.getRequestHeaders().getFirst("Authorization"));
            } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
                reply = Reply.error(400, "invalid_request");
            } catch (RuntimeException e) {
                reply = Reply.error(500, "server_error");
            }
            if (reply.location() != null) exchange.getResponseHeaders().set("Location", reply.location());
            // Every 401 names invalid_token, even when the request carried no token at all, where
            // the Bearer scheme leaves the error code out for a request without credentials.
            if (reply.status() == 401) exchange.getResponseHeaders().set("WWW-Authenticate", "Bearer error=\"invalid_token\"");
            if (reply.body() == null) {
                exchange.sendResponseHeaders(reply.status(), -1);
                return;
            }
            byte[] bytes = GSON.toJson(reply.body()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(reply.status(), bytes.length);
            exchange.getResponseBody().write(bytes);
        }
    }

    private synchronized Reply route(String method, String path, Map<String, String> query, String body, String authorization) {
        if (path.equals("/connect/authorize") && method.equals("GET")) return authorize(query);
        if (path.equals("/connect/token") && method.equals("POST")) return token(parseForm(body));
        if (path.startsWith("/spaces/")) return contentful(method, path, query, authorization);
        // The payment page of an order, which the customer opens in the browser (so no bearer token).
        if (path.startsWith("/payment/") && method.equals("GET")) return pay(path.substring("/payment/".length()));

        // Only the exact prefix "Bearer " is read, as in contentful, though HTTP authentication
        // scheme names are case-insensitive, so "bearer" with a live token still gets a 401 here.
        String bearer = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : null;
        if (!auth.isValidAccessToken(bearer)) return Reply.error(401, "invalid_token");

        JsonElement request = JsonParser.parseString(body);
        switch (method + " " + path) {
            case "PATCH /energy/v1/renewal/offer": return renewEnergyContract(query);
            case "PATCH /allinone/v1/renewal/offer": return renewAllInOneContract(query);
            case "POST /energy/v1/customer/iban", "POST /allinone/v1/serviceAccount/iban": return changeIban(path, request.getAsJsonObject());
            case "GET /connect/userinfo": return found(data.get("userinfo"));
            case "GET /home/v1/contactPerson": return found(data.get("contactPerson"));
            case "POST /home/v1/device", "PUT /home/v1/device", "DELETE /home/v1/device": return device(method, request.getAsJsonObject());
            case "POST /home/v1/contactPerson/nickname":
                JsonElement nickname = request.getAsJsonObject().get("nickname");
                if (nickname == null || !nickname.isJsonPrimitive()) return Reply.error(400, "invalid_request");
                contactPerson().add("nickname", nickname);
                return Reply.empty();
            case "POST /energy/v1/customer/productPicker":
                return pick("energyProducts", "contractsInfo", request, "relationId", "contractId");
            case "POST /allinone/v1/serviceAccount/productPicker":
                return pick("allInOneServiceAccounts", "contracts", request, "customerProductNumber");
            case "POST /mobile/v1/subscriptions":
                return pick("mobileSubscriptions", "subscriptions", request, "subscriptionID");
            case "PATCH /home/v1/timeline":
                return markTimelineRead(request);
            case "GET /v1/token":
                return autologinToken(query.get("strategy"));
            case "POST /mobile/v1/extraData/payment":
                return order("extraData", request);
            case "POST /mobile/v1/extraCredit/payment":
                return order("extraCredit", request);
            case "POST /energy/v1/dailyReading/mandate":
                return mandate("readingsMandate", request);
            case "POST /energy/v1/dailyReading/allocation":
                return mandate("allocationMandate", request);
            case "PUT /energy/v2/contract/monthlyAmount":
                return updateMonthlyAmount(request);
            case "GET /energy/v1/greenEnergy/forecast":
                return found(fromToday(object(data, "resources").get(path.substring(1))));
            default:
                break;
        }
        if (method.equals("GET") && path.startsWith("/mobile/v1/payment/") && path.endsWith("/status")) {
            return paymentStatus(path.substring("/mobile/v1/payment/".length(), path.length() - "/status".length()));
        }
        if (path.startsWith("/allinone/v1/tvSubscription/") || path.startsWith("/allinone/v1/voip/")) {
            Reply reply = allInOneSubscription(method, path.substring("/allinone/v1/".length()).split("/"), request);
            if (reply != null) return reply;
        }
        if (method.equals("GET") && path.startsWith("/home/v1/customer/")) {
            return found(object(data, "customers").get(path.substring("/home/v1/customer/".length())));
        }
        return resource(method, path.substring(1), request, query);
    }

    /** The login page: redirects back to the app with a new code for the PKCE challenge. */
    private Reply authorize(Map<String, String> query) {
        String challenge = query.get("code_challenge");
        String redirectUri = query.get("redirect_uri");
        // A missing code_challenge_method counts as S256 here, where PKCE reads a missing method
        // as plain.
        String challengeMethod = query.getOrDefault("code_challenge_method", "S256");
        if (!AuthStore.CLIENT_ID.equals(query.get("client_id")) || !"code".equals(query.get("response_type"))
                || blank(challenge) || blank(redirectUri) || !challengeMethod.equals("S256")) {
            // Every failed check answers a 400 JSON body here, where an OAuth 2 server with a
            // valid client and redirect URI redirects back with the error in the query instead,
            // naming a response_type other than code unsupported_response_type.
            return Reply.error(400, "invalid_request");
        }
        // Any redirect URI is accepted and later only compared with the token request's, where an
        // OAuth 2 server matches it against the redirect URIs registered for the client.
        String code = auth.newCode(challenge, redirectUri, query.getOrDefault("scope", ""));
        String location = redirectUri + (redirectUri.contains("?") ? "&" : "?") + "code=" + code;
        String state = query.get("state");
        if (state != null) location += "&state=" + URLEncoder.encode(state, StandardCharsets.UTF_8);
        return new Reply(302, null, location);
    }

    /** The token endpoint: the authorization_code (PKCE) and refresh_token grants. */
    private Reply token(Map<String, String> form) {
        if (!AuthStore.CLIENT_ID.equals(form.get("client_id"))) return Reply.error(400, "invalid_client");
        String grant = form.getOrDefault("grant_type", "");
        AuthStore.Tokens tokens;
        switch (grant) {
            case "authorization_code" -> tokens = auth.redeemCode(form.get("code"), form.get("code_verifier"), form.get("redirect_uri"));
            case "refresh_token" -> tokens = auth.refresh(form.get("refresh_token"), form.get("scope"));
            default -> { return Reply.error(400, "unsupported_grant_type"); }
        }
        if (tokens == null) return Reply.error(400, "invalid_grant");
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", tokens.accessToken());
        answer.addProperty("expires_in", AuthStore.ACCESS_TOKEN_SECONDS);
        answer.addProperty("token_type", "Bearer");
        answer.addProperty("refresh_token", tokens.refreshToken());
        answer.addProperty("scope", tokens.scope());
        // The answer carries no Cache-Control: no-store header, which OAuth 2 puts on every token
        // response.
        return Reply.json(200, answer);
    }

    /** Grants or withdraws a permission on the contract's daily meter readings: its mandates' answer changes. */
    private Reply mandate(String field, JsonElement request) {
        JsonObject body = request.getAsJsonObject();
        JsonElement contractId = body.get("contractId");
        JsonElement mandates = contractId == null ? null : object(data, "resources").get("energy/v1/dailyReading/mandate/" + contractId.getAsString());
        if (mandates == null || !body.has("isSubscribing")) return Reply.error(400, "invalid_request");
        mandates.getAsJsonObject().add(field, body.get("isSubscribing"));
        return Reply.empty();
    }

    /** Registers (POST), moves (PUT) or removes (DELETE) a push device of the contact person. */
    private Reply device(String method, JsonObject request) {
        JsonArray ids = contactPerson().has("deviceIds") && contactPerson().get("deviceIds").isJsonArray()
                ? contactPerson().getAsJsonArray("deviceIds") : new JsonArray();
        contactPerson().add("deviceIds", ids);
        JsonElement added = method.equals("PUT") ? request.get("newDeviceId") : request.get("deviceId");
        JsonElement removed = method.equals("PUT") ? request.get("currentDeviceId") : request.get("deviceId");
        if (added == null || removed == null) return Reply.error(400, "invalid_request");
        if (!method.equals("POST")) ids.remove(removed);
        if (!method.equals("DELETE") && !ids.contains(added)) ids.add(added);
        return Reply.empty();
    }

    /**
     * A product picker: the customer's products of one kind, narrowed to the numbers the request
     * lists (any array in its body) when it lists some. A query, so the data stays as it is.
     */
    private Reply pick(String listKey, String answerKey, JsonElement request, String... idFields) {
        Set<String> wanted = null;
        if (request.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : request.getAsJsonObject().entrySet()) {
                if (!entry.getValue().isJsonArray()) continue;
                if (wanted == null) wanted = new HashSet<>();
                for (JsonElement number : entry.getValue().getAsJsonArray()) wanted.add(number.getAsString());
            }
        }
        JsonArray products = data.has(listKey) ? data.getAsJsonArray(listKey) : new JsonArray();
        JsonArray answer = new JsonArray();
        for (JsonElement product : products) {
            boolean matches = wanted == null;
            for (String field : idFields) {
                JsonElement id = product.getAsJsonObject().get(field);
                if (id != null && !id.isJsonNull() && wanted != null && wanted.contains(id.getAsString())) matches = true;
            }
            if (matches) answer.add(product.deepCopy());
        }
        JsonObject reply = new JsonObject();
        reply.add(answerKey, answer);
        return Reply.json(200, reply);
    }

    /** The token API: a one-time token for the web portal's autologin link to the strategy's page. */
    private Reply autologinToken(String strategy) {
        if (blank(strategy)) return Reply.error(400, "invalid_request");
        JsonObject reply = new JsonObject();
        reply.addProperty("token", auth.newAutologinToken(strategy));
        return Reply.json(200, reply);
    }

    /**
     * An extra data or extra credit order (kind "extraData" or "extraCredit") of the bundle the
     * request names (productId) for its subscription: a new transaction, open until its payment
     * page is opened, and the address of that page at this server.
     */
    private Reply order(String kind, JsonElement request) {
        JsonObject body = request.isJsonObject() ? request.getAsJsonObject() : new JsonObject();
        JsonElement productId = body.get("productId");
        JsonElement subscriptionId = body.get("subscriptionId");
        if (productId == null || subscriptionId == null) return Reply.error(400, "invalid_request");
        JsonObject bundle = orderedBundle(kind, productId.getAsInt(), subscriptionId.getAsString());
        if (bundle == null) return Reply.error(404, "not_found");
        String transactionId = "tr_" + (orders.size() + 1) + Long.toHexString(System.nanoTime() & 0xffffff);
        JsonObject order = new JsonObject();
        order.addProperty("kind", kind);
        order.addProperty("subscriptionId", subscriptionId.getAsString());
        order.add("issuerId", body.get("issuerId"));
        order.add("bundle", bundle.deepCopy());
        order.addProperty("status", "Open");
        orders.put(transactionId, order);
        JsonObject reply = new JsonObject();
        reply.addProperty("paymentUrl", baseUrl() + "/payment/" + transactionId);
        reply.addProperty("transactionId", transactionId);
        reply.add("paymentAmount", bundle.get("price"));
        return Reply.json(200, reply);
    }

    /** The bundle of an order: an extra data bundle of the subscription or an extra credit bundle. */
    private JsonObject orderedBundle(String kind, int productId, String subscriptionId) {
        JsonObject resources = object(data, "resources");
        String key = kind.equals("extraData") ? "mobile/v1/extraData/" + subscriptionId : "mobile/v1/extraCredit";
        String listKey = kind.equals("extraData") ? "extraDataBundles" : "bundles";
        String idKey = kind.equals("extraData") ? "id" : "bundleId";
        JsonElement list = resources.has(key) ? resources.getAsJsonObject(key).get(listKey) : null;
        if (list == null || !list.isJsonArray()) return null;
        for (JsonElement bundle : list.getAsJsonArray()) {
            if (bundle.getAsJsonObject().get(idKey).getAsInt() == productId) return bundle.getAsJsonObject();
        }
        return null;
    }

    /**
     * The payment page: opening it pays the open order, whose bundle then shows in the
     * subscription's usage (extra data as an extra bundle, extra credit added to the credit).
     */
    private Reply pay(String transactionId) {
        JsonObject order = orders.get(transactionId);
        if (order == null) return Reply.error(404, "not_found");
        if (order.get("status").getAsString().equals("Open")) {
            order.addProperty("status", "Success");
            JsonObject usage = object(object(data, "resources"), "mobile/v2/subscription/" + order.get("subscriptionId").getAsString() + "/usage");
            JsonObject bundle = order.getAsJsonObject("bundle");
            if (order.get("kind").getAsString().equals("extraData")) {
                JsonObject internet = object(usage, "internetBundle");
                JsonArray extras = internet.has("extraBundles") && internet.get("extraBundles").isJsonArray()
                        ? internet.getAsJsonArray("extraBundles") : new JsonArray();
                internet.add("extraBundles", extras);
                JsonObject extra = new JsonObject();
                // Usage data counts kB: a bundle's GB are 1024 * 1024 kB.
                extra.addProperty("limit", Math.round(bundle.get("amount").getAsDouble() * 1024 * 1024));
                extra.addProperty("isUnlimited", false);
                extra.addProperty("usage", 0);
                extra.addProperty("daysUntilExpiration", 30);
                extra.addProperty("type", "EU".equals(bundle.has("type") ? bundle.get("type").getAsString() : null) ? "Extra_EU" : "Extra_NL_EU");
                extras.add(extra);
            } else {
                JsonObject credit = object(usage, "credit");
                double amount = credit.has("amount") ? credit.get("amount").getAsDouble() : 0;
                credit.addProperty("amount", amount + bundle.get("price").getAsDouble());
                credit.addProperty("isSufficient", true);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("transactionId", transactionId);
        reply.add("status", order.get("status"));
        return Reply.json(200, reply);
    }

    /** The status of an order's payment: Open until its payment page is opened, then Success. */
    private Reply paymentStatus(String transactionId) {
        JsonObject order = orders.get(transactionId);
        if (order == null) return Reply.error(404, "not_found");
        JsonObject reply = new JsonObject();
        reply.add("status", order.get("status"));
        return Reply.json(200, reply);
    }

    /**
     * The green energy forecast is of today and the days after: its days move by whole days so
     * that the first is today, in this machine's time zone, as the app reads its dates.
     */
    private static JsonElement fromToday(JsonElement days) {
        if (days == null || !days.isJsonArray() || days.getAsJsonArray().isEmpty()) return days;
        ZoneId zone = ZoneId.systemDefault();
        long first = days.getAsJsonArray().get(0).getAsJsonObject().getAsJsonObject("period").get("start").getAsLong();
        long shift = ChronoUnit.DAYS.between(Instant.ofEpochMilli(first).atZone(zone).toLocalDate(), LocalDate.now(zone));
        JsonElement moved = days.deepCopy();
        moveDates(moved, shift, zone);
        return moved;
    }

    private static void moveDates(JsonElement element, long days, ZoneId zone) {
        if (element.isJsonArray()) element.getAsJsonArray().forEach(item -> moveDates(item, days, zone));
        if (!element.isJsonObject()) return;
        JsonObject object = element.getAsJsonObject();
        for (String key : Set.copyOf(object.keySet())) {
            if ((key.equals("start") || key.equals("end")) && object.get(key).isJsonPrimitive()) {
                object.addProperty(key, Instant.ofEpochMilli(object.get(key).getAsLong()).atZone(zone).plusDays(days).toInstant().toEpochMilli());
            } else {
                moveDates(object.get(key), days, zone);
            }
        }
    }

    /**
     * The monthly amount is read per contract (energy/v2/contract/{id}/monthlyAmount) but changed
     * without the id in the path: the request's contractId names the contract, whose current
     * advance amount becomes the request's monthlyAmount, so later GETs show it.
     */
    private Reply updateMonthlyAmount(JsonElement request) {
        JsonObject body = request.isJsonObject() ? request.getAsJsonObject() : new JsonObject();
        if (!body.has("contractId") || !body.has("monthlyAmount")) return Reply.error(400, "invalid_request");
        JsonElement entry = object(data, "resources").get("energy/v2/contract/" + body.get("contractId").getAsString() + "/monthlyAmount");
        if (entry == null || !entry.isJsonObject()) return Reply.error(404, "not_found");
        JsonObject current = new JsonObject();
        current.add("amount", body.get("monthlyAmount"));
        entry.getAsJsonObject().add("currentAdvanceAmount", current);
        return Reply.empty();
    }

    /**
     * Every other endpoint is the entry of "resources" keyed by its path: GET answers it, POST and
     * PATCH merge the body (or, without one, the query parameters) into it, PUT replaces it, DELETE
     * removes it.
     */
    private Reply resource(String method, String key, JsonElement request, Map<String, String> query) {
        JsonObject resources = object(data, "resources");
        if (request.isJsonNull()) request = GSON.toJsonTree(query);
        switch (method) {
            case "GET":
                return found(withPdf(resources.get(key)));
            case "DELETE":
                resources.remove(key);
                return Reply.empty();
            case "POST", "PATCH", "PUT":
                JsonElement current = resources.get(key);
                if (!method.equals("PUT") && current != null && current.isJsonObject() && request.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> entry : request.getAsJsonObject().entrySet()) {
                        current.getAsJsonObject().add(entry.getKey(), entry.getValue());
                    }
                } else {
                    resources.add(key, request);
                }
                return Reply.json(200, resources.get(key).deepCopy());
            default:
                return Reply.error(405, "method_not_allowed");
        }
    }

    /**
     * Accepts an energy renewal offer of the contract's offer details (propositionId and
     * externalReference from them): the contract records the renewal and has no offer afterwards,
     * so later GETs of its offer availability and offer details show none. An unknown offer is
     * refused.
     */
    /**
     * Accepts an All-in-1 renewal offer of the service account's offers (serviceAccountId,
     * externalReference and propositionId from them): the service account records the renewal and
     * has no offer afterwards. An unknown offer is refused.
     */
    private Reply renewAllInOneContract(Map<String, String> query) {
        JsonObject resources = object(data, "resources");
        String id = query.get("serviceAccountId");
        JsonElement offers = resources.get("allinone/v1/serviceAccount/" + id + "/offer");
        if (offers == null || !offers.isJsonObject()) return Reply.error(400, "unknown_offer");
        JsonObject renewal = offers.getAsJsonObject().getAsJsonObject("renewal");
        if (!renewal.get("externalReference").getAsString().equals(query.get("externalReference"))) {
            return Reply.error(400, "unknown_offer");
        }
        for (JsonElement offer : offers.getAsJsonObject().getAsJsonArray("offers")) {
            if (!offer.getAsJsonObject().get("propositionId").getAsString().equals(query.get("propositionId"))) continue;
            for (JsonElement element : data.getAsJsonArray("allInOneServiceAccounts")) {
                JsonObject account = element.getAsJsonObject();
                if (!account.get("customerProductNumber").getAsString().equals(id)) continue;
                JsonObject accepted = new JsonObject();
                accepted.addProperty("propositionId", query.get("propositionId"));
                accepted.add("contractDuration", offer.getAsJsonObject().get("contractDuration"));
                account.add("acceptedRenewal", accepted);
            }
            resources.remove("allinone/v1/serviceAccount/" + id + "/offer");
            JsonObject availability = new JsonObject();
            availability.addProperty("hasActiveOffer", false);
            JsonObject answer = new JsonObject();
            answer.add("offer", availability);
            resources.add("allinone/v1/serviceAccount/" + id + "/offer-availability", answer);
            return accepted();
        }
        return Reply.error(400, "unknown_offer");
    }

    /**
     * Changes the IBAN that a product's bills are collected from: the energy contracts of the
     * customer (customerNumber), or the All-in-1 service account (serviceAccountId,
     * customerAccountId); their payment details answer the new IBAN afterwards.
     */
    private Reply changeIban(String path, JsonObject request) {
        JsonObject resources = object(data, "resources");
        java.util.List<String> keys = new java.util.ArrayList<>();
        if (path.startsWith("/energy/")) {
            for (JsonElement element : data.getAsJsonArray("energyProducts")) {
                JsonObject contract = element.getAsJsonObject();
                if (contract.get("nutsHomeCustomerNumber").getAsString().equals(request.get("customerNumber").getAsString())) {
                    keys.add("energy/v1/contract/" + contract.get("contractId").getAsString() + "/paymentDetails");
                }
            }
        } else {
            keys.add("allinone/v1/serviceAccount/" + request.get("serviceAccountId").getAsString() + "/"
                    + request.get("customerAccountId").getAsString() + "/paymentDetails");
        }
        for (String key : keys) {
            JsonElement details = resources.get(key);
            if (details == null || !details.isJsonObject()) return Reply.error(404, "not_found");
            details.getAsJsonObject().add("iban", request.get("iban"));
        }
        return keys.isEmpty() ? Reply.error(404, "not_found") : accepted();
    }

    /** The answer of an accepted change: the All-in-1 API answers a body (its ActionResponse) where others answer none. */
    private static Reply accepted() {
        JsonObject body = new JsonObject();
        body.addProperty("success", true);
        return Reply.json(200, body);
    }

    private Reply renewEnergyContract(Map<String, String> query) {
        JsonObject resources = object(data, "resources");
        for (JsonElement element : data.getAsJsonArray("energyProducts")) {
            JsonObject contract = element.getAsJsonObject();
            String id = contract.get("contractId").getAsString();
            JsonElement details = resources.get("energy/v1/contract/" + id + "/offer-details");
            if (details == null || !details.isJsonObject()) continue;
            JsonObject renewal = details.getAsJsonObject().getAsJsonObject("renewal");
            if (!renewal.get("externalReference").getAsString().equals(query.get("externalReference"))) continue;
            for (JsonElement offer : details.getAsJsonObject().getAsJsonArray("offers")) {
                if (!offer.getAsJsonObject().get("proposition").getAsString().equals(query.get("propositionId"))) continue;
                JsonObject accepted = new JsonObject();
                accepted.addProperty("propositionId", query.get("propositionId"));
                accepted.add("contractDuration", offer.getAsJsonObject().get("contractDuration"));
                contract.add("acceptedRenewal", accepted);
                resources.remove("energy/v1/contract/" + id + "/offer-details");
                JsonObject availability = new JsonObject();
                availability.addProperty("hasActiveOffer", false);
                availability.addProperty("isCustomOffer", false);
                availability.add("endDate", null);
                JsonObject answer = new JsonObject();
                answer.add("offer", availability);
                resources.add("energy/v1/contract/" + id + "/offer-availability", answer);
                return Reply.empty();
            }
        }
        return Reply.error(400, "unknown_offer");
    }

    /**
     * The All-in-1 TV and phone subscriptions live in the service account's dashboard resource
     * ("allinone/v1/dashboard/{serviceAccountId}/{customerAccountId}"): the subscriptions' GETs answer
     * its tvSubscriptionInfo or voipSubscriptionInfo, and adding (POST) or removing (DELETE) a TV or
     * phone package or a TV receiver (body: bundleId, customerAccountId, serviceAccountId) changes
     * it there, costs included, so the details screens and the dashboard show the change. Null for a
     * path of these that is no such call.
     */
    private Reply allInOneSubscription(String method, String[] path, JsonElement request) {
        boolean tv = path[0].equals("tvSubscription");
        String info = tv ? "tvSubscriptionInfo" : "voipSubscriptionInfo";
        if (method.equals("GET") && path.length == 3) {
            JsonObject dashboard = allInOneDashboard(path[1], path[2]);
            if (dashboard == null || !dashboard.has(info)) return Reply.error(404, "not_found");
            JsonObject reply = new JsonObject();
            reply.add(info, dashboard.get(info).deepCopy());
            return Reply.json(200, reply);
        }
        if (path.length != 2 || !(method.equals("POST") || method.equals("DELETE"))) return null;
        if (!request.isJsonObject()) return Reply.error(400, "invalid_request");
        JsonObject body = request.getAsJsonObject();
        JsonObject dashboard = allInOneDashboard(text(body, "serviceAccountId"), text(body, "customerAccountId"));
        if (dashboard == null || !dashboard.has(info)) return Reply.error(404, "not_found");
        JsonObject subscription = dashboard.getAsJsonObject(info);
        String bundleId = text(body, "bundleId");
        boolean add = method.equals("POST");
        switch (path[0] + "/" + path[1]) {
            case "tvSubscription/package":
                if (!switchPackage(subscription.getAsJsonArray("tvPackagesInfo"), bundleId, add)) return Reply.error(404, "not_found");
                break;
            case "tvSubscription/receiver":
                JsonObject receivers = subscription.getAsJsonObject("tvReceiverInfo");
                if (receivers == null || !receivers.get("bundleId").getAsString().equals(bundleId)) return Reply.error(404, "not_found");
                int amount = receivers.get("currentReceiversAmount").getAsInt() + (add ? 1 : -1);
                if (amount < receivers.get("minReceiversAmount").getAsInt() || amount > receivers.get("maxReceiversAmount").getAsInt()) {
                    return Reply.error(400, "invalid_request");
                }
                receivers.addProperty("currentReceiversAmount", amount);
                break;
            case "voip/package":
                if (!switchPackage(subscription.getAsJsonArray("packages"), bundleId, add)) return Reply.error(404, "not_found");
                JsonObject mainPackage = subscription.getAsJsonObject("mainPackage");
                if (mainPackage != null && mainPackage.get("bundleId").getAsString().equals(bundleId)) {
                    mainPackage.addProperty("subscribed", add);
                    mainPackage.addProperty("status", add ? "On" : "Off");
                }
                break;
            default:
                return null;
        }
        // The costs follow what the customer has: TV extras are the subscribed packages and the
        // receivers beyond the included ones, the phone's bundle costs its subscribed bundles.
        if (tv) {
            double extra = 0;
            for (JsonElement tvPackage : subscription.getAsJsonArray("tvPackagesInfo")) {
                if (tvPackage.getAsJsonObject().get("subscribed").getAsBoolean()) extra += tvPackage.getAsJsonObject().get("pricePerMonth").getAsDouble();
            }
            subscription.addProperty("extraCost", extra);
            JsonObject receivers = subscription.getAsJsonObject("tvReceiverInfo");
            if (receivers != null) {
                subscription.addProperty("otherCosts", (receivers.get("currentReceiversAmount").getAsInt() - receivers.get("minReceiversAmount").getAsInt())
                        * receivers.get("pricePerReceiver").getAsDouble());
            }
        } else {
            double bundles = 0;
            for (JsonElement voipPackage : subscription.getAsJsonArray("packages")) {
                JsonObject item = voipPackage.getAsJsonObject();
                if (item.get("subscribed").getAsBoolean() && "Bundle".equals(text(item, "bundleType"))) bundles += item.get("pricePerMonth").getAsDouble();
            }
            subscription.addProperty("bundleCosts", bundles);
        }
        return Reply.json(200, subscription.deepCopy());
    }

    /** The All-in-1 dashboard resource of a service account and customer account, or null. */
    private JsonObject allInOneDashboard(String serviceAccountId, String customerAccountId) {
        JsonElement dashboard = object(data, "resources").get("allinone/v1/dashboard/" + serviceAccountId + "/" + customerAccountId);
        return dashboard != null && dashboard.isJsonObject() ? dashboard.getAsJsonObject() : null;
    }

    /** Switches the package with [bundleId] on (subscribed) or off; false when the list has none. */
    private static boolean switchPackage(JsonArray packages, String bundleId, boolean on) {
        if (packages == null) return false;
        for (JsonElement element : packages) {
            JsonObject item = element.getAsJsonObject();
            if (item.get("bundleId").getAsString().equals(bundleId)) {
                item.addProperty("subscribed", on);
                item.addProperty("status", on ? "On" : "Off");
                return true;
            }
        }
        return false;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /**
     * Marks the timeline events whose ids the request lists ("ids") as read, and counts the
     * timeline's counter again from the events, so later GETs of both show the change.
     */
    private Reply markTimelineRead(JsonElement request) {
        JsonElement ids = request.isJsonObject() ? request.getAsJsonObject().get("ids") : null;
        if (ids == null || !ids.isJsonArray()) return Reply.error(400, "invalid_request");
        JsonObject resources = object(data, "resources");
        JsonArray events = object(resources, "home/v2/timeline").has("timelineEvents")
                ? resources.getAsJsonObject("home/v2/timeline").getAsJsonArray("timelineEvents") : new JsonArray();
        int unread = 0;
        for (JsonElement event : events) {
            JsonObject item = event.getAsJsonObject();
            if (ids.getAsJsonArray().contains(item.get("id"))) item.addProperty("isRead", true);
            if (!item.get("isRead").getAsBoolean()) unread++;
        }
        JsonObject counter = new JsonObject();
        counter.addProperty("total", events.size());
        counter.addProperty("unread", unread);
        object(resources, "home/v1/timeline/counter").add("counter", counter);
        return Reply.json(200, resources.get("home/v1/timeline/counter").deepCopy());
    }

    private JsonObject contactPerson() {
        return object(data, "contactPerson");
    }

    private static JsonObject object(JsonObject parent, String key) {
        if (!parent.has(key) || !parent.get(key).isJsonObject()) parent.add(key, new JsonObject());
        return parent.getAsJsonObject(key);
    }

    /**
     * A document's answer (an invoice's, a contract's) names its PDF, a file beside customer.json,
     * under pdfFile.file; it is answered Base64-encoded under pdfFile.pdf, as the backend sends it.
     */
    private static JsonElement withPdf(JsonElement value) {
        if (value == null || !value.isJsonObject() || !value.getAsJsonObject().has("pdfFile")) return value;
        JsonObject answer = value.deepCopy().getAsJsonObject();
        JsonObject pdfFile = answer.getAsJsonObject("pdfFile");
        if (!pdfFile.has("file")) return value;
        String file = pdfFile.remove("file").getAsString();
        try (InputStream in = StubServer.class.getClassLoader().getResourceAsStream("server/" + file)) {
            byte[] pdf = in != null ? in.readAllBytes() : Files.readAllBytes(Path.of("stubs", "server", file));
            pdfFile.addProperty("pdf", java.util.Base64.getEncoder().encodeToString(pdf));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return answer;
    }

    private static Reply found(JsonElement value) {
        return value == null || value.isJsonNull() ? Reply.error(404, "not_found") : Reply.json(200, value.deepCopy());
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    // Contentful's Content Delivery API, as the java-sdk (through Vault's sync) asks it: the space,
    // its locales and content types (CDA arrays, paged by skip and limit) and the sync API (the
    // initial sync and its next pages, then the sync token of the next sync), from content.json.

    private static JsonObject loadContent() {
        try {
            return JsonParser.parseString(Files.readString(CONTENT_FILE)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Reply contentful(String method, String path, Map<String, String> query, String authorization) {
        String token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim()
                : query.get("access_token");
        if (!content.get("accessToken").getAsString().equals(token)) {
            return contentfulError(401, "AccessTokenInvalid", "The access token you sent could not be found or is invalid.");
        }
        String[] parts = path.substring(1).split("/");
        String space = content.getAsJsonObject("space").getAsJsonObject("sys").get("id").getAsString();
        if (!method.equals("GET") || parts.length < 2 || !parts[1].equals(space)) {
            return contentfulError(404, "NotFound", "The resource could not be found.");
        }
        if (parts.length == 2) return Reply.json(200, content.get("space").deepCopy());
        // Only paths under an environment are served, where the Content Delivery API also serves
        // these paths directly under the space, for its master environment.
        if (parts.length != 5 || !parts[2].equals("environments") || !parts[3].equals(content.get("environment").getAsString())) {
            return contentfulError(404, "NotFound", "The resource could not be found.");
        }
        String baseUrl = "https://cdn.contentful.com/spaces/" + space + "/environments/" + parts[3];
        switch (parts[4]) {
            case "locales": return contentfulArray(content.getAsJsonArray("locales"), query);
            case "content_types": return contentfulArray(contentTypes(query), query);
            case "sync": return sync(query, baseUrl);
            default: return contentfulError(404, "NotFound", "The resource could not be found.");
        }
    }

    /** The content types, or those whose ids "sys.id" or "sys.id[in]" names. */
    private JsonArray contentTypes(Map<String, String> query) {
        // Only sys.id and sys.id[in] narrow the list; any other search parameter the Content
        // Delivery API accepts on content types is ignored here.
        String ids = query.containsKey("sys.id[in]") ? query.get("sys.id[in]") : query.get("sys.id");
        if (ids == null) return content.getAsJsonArray("contentTypes");
        Set<String> wanted = new HashSet<>(java.util.Arrays.asList(ids.split(",")));
        JsonArray found = new JsonArray();
        for (JsonElement type : content.getAsJsonArray("contentTypes")) {
            if (wanted.contains(type.getAsJsonObject().getAsJsonObject("sys").get("id").getAsString())) found.add(type);
        }
        return found;
    }

    private static Reply contentfulArray(JsonArray all, Map<String, String> query) {
        int skip = query.containsKey("skip") ? Integer.parseInt(query.get("skip")) : 0;
        // Any limit is used as asked, with no upper bound, where the Content Delivery API refuses
        // a limit above 1000 with a bad request error.
        int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : 100;
        JsonArray items = new JsonArray();
        for (int i = skip; i < Math.min(all.size(), skip + limit); i++) items.add(all.get(i).deepCopy());
        JsonObject array = new JsonObject();
        array.add("sys", GSON.toJsonTree(Map.of("type", "Array")));
        array.addProperty("total", all.size());
        array.addProperty("skip", skip);
        array.addProperty("limit", limit);
        array.add("items", items);
        return Reply.json(200, array);
    }

    /**
     * The sync API: "initial=true" starts at the first page, "sync_token=page-N" is page N (each
     * page but the last names the next in "nextPageUrl"), and the last page's "nextSyncUrl" holds
     * "sync-COUNT", whose sync answers no changes, since the content does not change.
     */
    private Reply sync(Map<String, String> query, String baseUrl) {
        String syncToken = query.get("sync_token");
        int page;
        if ("true".equals(query.get("initial"))) {
            page = 0;
        } else if (syncToken != null && syncToken.startsWith("page-")) {
            page = Integer.parseInt(syncToken.substring(5));
        } else if (syncToken != null && syncToken.startsWith("sync-")) {
            page = -1;
        } else {
            return contentfulError(400, "BadRequest", "Provide either initial=true or a sync_token.");
        }
        JsonArray all = content.getAsJsonArray("items");
        int pageSize = content.get("pageSize").getAsInt();
        JsonArray items = new JsonArray();
        boolean last = true;
        if (page >= 0) {
            for (int i = page * pageSize; i < Math.min(all.size(), (page + 1) * pageSize); i++) items.add(all.get(i).deepCopy());
            last = (page + 1) * pageSize >= all.size();
        }
        JsonObject answer = new JsonObject();
        answer.add("sys", GSON.toJsonTree(Map.of("type", "Array")));
        answer.add("items", items);
        if (last) {
            answer.addProperty("nextSyncUrl", baseUrl + "/sync?sync_token=sync-" + all.size());
        } else {
            answer.addProperty("nextPageUrl", baseUrl + "/sync?sync_token=page-" + (page + 1));
        }
        return Reply.json(200, answer);
    }

    private static Reply contentfulError(int status, String id, String message) {
        JsonObject error = new JsonObject();
        error.add("sys", GSON.toJsonTree(Map.of("type", "Error", "id", id)));
        error.addProperty("message", message);
        return Reply.json(status, error);
    }

    /** Decodes a query string or form-urlencoded body; "+" is a space. */
    private static Map<String, String> parseForm(String text) {
        Map<String, String> values = new HashMap<>();
        if (text == null || text.isEmpty()) return values;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            // A repeated name keeps its last value, where an OAuth 2 server answers
            // invalid_request to a parameter sent more than once.
            values.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }
}
