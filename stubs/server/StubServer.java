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
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class StubServer {
    private static final String RESOURCE = "server/customer.json";
    private static final Path DATA_FILE = Path.of("stubs", "server", "customer.json");
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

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

        String bearer = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : null;
        if (!auth.isValidAccessToken(bearer)) return Reply.error(401, "invalid_token");

        JsonElement request = JsonParser.parseString(body);
        switch (method + " " + path) {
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
            case "PUT /energy/v2/contract/monthlyAmount":
                return updateMonthlyAmount(request);
            default:
                break;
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
        String challengeMethod = query.getOrDefault("code_challenge_method", "S256");
        if (!AuthStore.CLIENT_ID.equals(query.get("client_id")) || !"code".equals(query.get("response_type"))
                || blank(challenge) || blank(redirectUri) || !challengeMethod.equals("S256")) {
            return Reply.error(400, "invalid_request");
        }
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
        return Reply.json(200, answer);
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
                return found(resources.get(key));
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

    private static Reply found(JsonElement value) {
        return value == null || value.isJsonNull() ? Reply.error(404, "not_found") : Reply.json(200, value.deepCopy());
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    /** Decodes a query string or form-urlencoded body; "+" is a space. */
    private static Map<String, String> parseForm(String text) {
        Map<String, String> values = new HashMap<>();
        if (text == null || text.isEmpty()) return values;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            values.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }
}
