/*
 * STUB: a stand-in for the app's servers. This file is the in-memory state, seeded from seed.json at start, and
 * the views that several API families share (sessions and tokens, subtype, services, profile completion).
 */
package com.vellania.imc.stub;

import static com.vellania.imc.stub.StubServer.GSON;
import static com.vellania.imc.stub.StubServer.arr;
import static com.vellania.imc.stub.StubServer.bool;
import static com.vellania.imc.stub.StubServer.child;
import static com.vellania.imc.stub.StubServer.find;
import static com.vellania.imc.stub.StubServer.list;
import static com.vellania.imc.stub.StubServer.obj;
import static com.vellania.imc.stub.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class State {
    static final String USER = "ROLE_PORTAL_USER";
    static final String PENDING_AUTH = "ROLE_PORTAL_USER_PENDING_AUTH";
    static final String PHONE_VALIDATION = "ROLE_PORTAL_NEEDS_PHONE_VALIDATION";
    /** The date form the app's DateSerializer reads first. */
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ").withZone(ZoneOffset.UTC);
    private static final long USER_TOKEN_SECONDS = 30 * 60;
    private static final long REFRESH_TOKEN_SECONDS = 30L * 24 * 3600;

    /** The seed tree, changed in place by the requests. */
    final JsonObject data;
    /** Session id (the user token's sessionId, also the PHPSESSID cookie) to subscriber number. */
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Long> sessionExpiry = new HashMap<>();
    private final Map<String, String> userTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, Long> refreshExpiry = new HashMap<>();

    private State(JsonObject data) {
        this.data = data;
    }

    static State load() throws IOException {
        try (InputStream in = State.class.getResourceAsStream("/seed.json")) {
            return new State(JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    JsonArray users() {
        return list(data, "users");
    }

    JsonObject userById(String userId) {
        return find(users(), "userId", userId);
    }

    JsonObject user(String subscriberNumber) {
        return find(users(), "subscriberNumber", subscriberNumber);
    }

    String rtn() {
        return str(data.getAsJsonObject("partner"), "rtn");
    }

    /** Answers 404 when the request names a partner number that is not this partner's. */
    void checkPartner(StubServer.Call c) {
        String rtn = c.q("RTN");
        if (rtn != null && !rtn.equals(rtn())) throw StubServer.reply(404, obj("message", "Unknown partner " + rtn));
    }

    // Sessions and tokens: a bearer token for a stored user whose password matched, refresh tokens that map back.

    /**
     * Opens a session for the user: {sessionId, userToken, refreshToken}. A sign-in passes no refresh token and gets
     * a new one; a refresh passes the one it was given, which stays valid.
     */
    JsonObject openSession(JsonObject user, String refreshToken) {
        String sub = str(user, "subscriberNumber");
        String sessionId = UUID.randomUUID().toString();
        // A user may carry a shorter session ("tokenSeconds"), to watch the app's session expiry.
        long seconds = user.has("tokenSeconds") ? user.get("tokenSeconds").getAsLong() : USER_TOKEN_SECONDS;
        String userToken = jwt(obj("exp", DATE.format(Instant.now().plusSeconds(seconds)), "sessionId", sessionId));
        sessions.put(sessionId, sub);
        sessionExpiry.put(sessionId, Instant.now().getEpochSecond() + seconds);
        userTokens.put(userToken, sessionId);
        if (refreshToken == null) {
            refreshToken = jwt(obj("exp", DATE.format(Instant.now().plusSeconds(REFRESH_TOKEN_SECONDS)),
                    "subscriberNumber", sub, "partnerNumber", rtn()));
            refreshTokens.put(refreshToken, sub);
            refreshExpiry.put(refreshToken, Instant.now().getEpochSecond() + REFRESH_TOKEN_SECONDS);
        }
        return obj("sessionId", sessionId, "userToken", userToken, "refreshToken", bare(refreshToken));
    }

    /** The subscriber number a live refresh token (with or without "Bearer ") maps back to, or null. */
    String refreshOwner(String header) {
        String token = bare(header);
        Long expiry = refreshExpiry.get(token);
        return expiry == null || expiry < Instant.now().getEpochSecond() ? null : refreshTokens.get(token);
    }

    /** The session of the request: its bearer user token, else its PHPSESSID cookie. */
    String sessionOf(StubServer.Call c) {
        String session = userTokens.get(bare(c.header("Authorization")));
        if (session == null) session = c.cookie("PHPSESSID");
        Long expiry = session == null ? null : sessionExpiry.get(session);
        return expiry == null || expiry < Instant.now().getEpochSecond() ? null : session;
    }

    JsonObject userFor(StubServer.Call c) {
        String session = sessionOf(c);
        return session == null ? null : user(sessions.get(session));
    }

    void closeSession(String sessionId) {
        sessions.remove(sessionId);
        sessionExpiry.remove(sessionId);
        userTokens.values().removeIf(sessionId::equals);
    }

    private static String bare(String header) {
        return header == null ? null : header.replaceFirst("^Bearer\\s+", "").trim();
    }

    /** header.body.signature, with the standard Base64 the app's token classes decode. */
    private static String jwt(JsonObject body) {
        Base64.Encoder b64 = Base64.getEncoder();
        return b64.encodeToString("{\"typ\":\"JWT\",\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(GSON.toJson(body).getBytes(StandardCharsets.UTF_8)) + "."
                + UUID.randomUUID().toString().replace("-", "");
    }

    // Views shared by the API families.

    static boolean hasRole(JsonObject user, String role) {
        for (JsonElement r : list(user, "roles")) if (role.equals(r.getAsString())) return true;
        return false;
    }

    /** Once past identity checks: a portal user, who must verify a phone unless one is verified or it was put off. */
    static void settleRoles(JsonObject user) {
        JsonArray roles = list(user, "roles");
        roles.remove(new JsonPrimitive(PENDING_AUTH));
        roles.remove(new JsonPrimitive(PHONE_VALIDATION));
        if (!hasRole(user, USER)) roles.add(USER);
        boolean verified = false;
        for (JsonElement p : list(user, "phones")) verified |= "Y".equals(str(p.getAsJsonObject(), "Verified"));
        if (!verified && !bool(user, "phoneVerificationDeferred")) roles.add(PHONE_VALIDATION);
    }

    /** The plan whose prices hold the type number, or null. */
    JsonObject plan(int typeNumber) {
        for (JsonElement p : list(data, "plans")) {
            for (JsonElement price : list(p.getAsJsonObject(), "prices")) {
                if (price.getAsJsonObject().get("TypeNumber").getAsInt() == typeNumber) return p.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject price(int typeNumber) {
        JsonObject plan = plan(typeNumber);
        for (JsonElement price : list(plan, "prices")) {
            if (price.getAsJsonObject().get("TypeNumber").getAsInt() == typeNumber) return price.getAsJsonObject();
        }
        return null;
    }

    /** The login response's subtype: the user's plan at the user's price. */
    JsonObject subtype(JsonObject user) {
        int typeNumber = user.get("typeNumber").getAsInt();
        JsonObject plan = plan(typeNumber);
        JsonObject price = price(typeNumber);
        return obj("name", str(plan, "name"), "typeNumber", typeNumber, "pricingRoutine", plan.get("pricingRoutine"),
                "price", str(price, "Price"), "passiveAuth", bool(plan, "passiveAuth"),
                "shortDescription", str(plan, "shortDescription"), "longDescription", str(plan, "longDescription"),
                "billingFrequency", str(price, "Frequency"), "showPlanType", true);
    }

    /** The service catalogue, each marked active when the user's plan includes it. */
    JsonArray serviceDetails(JsonObject user) {
        JsonArray included = list(plan(user.get("typeNumber").getAsInt()), "services");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(data, "services")) {
            JsonObject s = e.getAsJsonObject();
            boolean active = included.contains(s.get("serviceId"));
            out.add(obj("serviceName", str(s, "name"), "serviceId", str(s, "serviceId"), "active", active,
                    "shortDescription", str(s, "shortDescription"), "longDescription", str(s, "longDescription"),
                    "hasData", active));
        }
        return arr(out);
    }

    int unreadAlerts(JsonObject user) {
        int n = 0;
        for (JsonElement a : list(user, "alerts")) n += bool(a.getAsJsonObject(), "isUnread") ? 1 : 0;
        return n;
    }

    /** The dashboard's greeting and a note on the unread alerts. */
    JsonObject headerData(JsonObject user) {
        int unread = unreadAlerts(user);
        return obj("header", "Welcome back, " + str(user, "firstName"), "subheader", obj("messageId", "unread-alerts",
                "message", unread == 0 ? "You have no unread alerts." : "You have " + unread + " unread alert(s)."));
    }

    /** Whether the user has an element of the type (the primary email and phone count for their types). */
    static boolean hasElement(JsonObject user, String type) {
        if (type.equals("email") && str(user, "email") != null) return true;
        if (type.equals("telephone") && str(user, "telephone") != null) return true;
        return find(list(user, "elements"), "type", type) != null;
    }

    /** Profile completion from the monitored elements against the product's configuration; opted-out types count as done. */
    JsonObject profileCompletion(JsonObject user) {
        JsonArray optOut = list(user, "optOut");
        int[] identity = new int[2];
        int[] financial = new int[2];
        for (JsonElement e : list(child(data, "monitoringConfig"), "elements")) {
            JsonObject config = e.getAsJsonObject();
            int[] group = "financial".equals(str(config, "typeGroup")) ? financial : identity;
            group[1]++;
            if (hasElement(user, str(config, "type")) || optOut.contains(config.get("type"))) group[0]++;
        }
        int[] social = {0, list(data, "socialProviders").size()};
        for (JsonElement a : list(user, "socialAccounts")) social[0] += "confirmed".equals(str(a.getAsJsonObject(), "status")) ? 1 : 0;
        int complete = identity[0] + financial[0];
        int total = identity[1] + financial[1];
        return obj("completeCount", complete, "completion", percent(complete, total), "optOutElements", optOut,
                "totalCount", total, "categories", obj("identity", category(identity), "financial", category(financial),
                        "social", category(social)));
    }

    private static JsonObject category(int[] counts) {
        return obj("completeCount", counts[0], "completion", percent(counts[0], counts[1]), "totalCount", counts[1]);
    }

    private static float percent(int part, int whole) {
        return whole == 0 ? 100f : Math.round(1000f * part / whole) / 10f;
    }

    /** The next free integer id among the objects of the arrays. */
    static int nextId(JsonArray... arrays) {
        int max = 0;
        for (JsonArray a : arrays) for (JsonElement e : a) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        return max + 1;
    }
}
