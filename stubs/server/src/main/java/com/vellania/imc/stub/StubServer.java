/*
 * STUB: a stand-in for the app's servers (the portal API, the EPS integration services and the internal
 * services, which all live on one host). For local runs and tests only; it is not the real backend.
 * This file holds the shared plumbing: start/stop, routing, auth, JSON helpers.
 */
package com.vellania.imc.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Serves the endpoints of the app's three API families on one local port, from in-memory state. */
public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** OPEN needs no session; USER answers 401 without one; PORTAL answers 302 to the login page without one. */
    enum Auth { OPEN, USER, PORTAL }

    interface Handler { Object handle(Call c) throws Exception; }

    private record Route(String[] methods, String[] segments, Auth auth, Handler handler) { }

    private final List<Route> routes = new ArrayList<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private ExecutorService executor;
    State state;

    public static void main(String[] args) throws IOException {
        StubServer stub = new StubServer();
        stub.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server (stand-in for the app's servers) listening on " + stub.baseUrl());
    }

    /** Starts on the given port (0 = any free port), with fresh state from the seed; returns the bound port. */
    public synchronized int start(int port) throws IOException {
        state = State.load();
        routes.clear();
        requests.clear();
        PortalApi.register(this);
        InternalApi.register(this);
        EpsApi.register(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** The base URL the app is pointed at (system property imc.base.url). */
    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    /** The requests served since start, in order, as "METHOD /path?query" (for tests that watch the app). */
    public List<String> requests() {
        return List.copyOf(requests);
    }

    /** The live data tree (the seed as the requests changed it; lock it while reading), for tests that watch the app. */
    public JsonObject data() {
        return state.data;
    }

    /** Registers a handler; methods are space-separated, {name} matches one path segment. */
    void on(String methods, String path, Auth auth, Handler handler) {
        routes.add(new Route(methods.split(" "), split(path), auth, handler));
    }

    private static String[] split(String path) {
        return path.replaceAll("^/+|/+$", "").split("/+");
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            requests.add(ex.getRequestMethod() + " " + ex.getRequestURI());
            // -Dstub.latency.ms: answers come that much later, as from a server over a network.
            try { Thread.sleep(Long.getLong("stub.latency.ms", 0)); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
            String[] segments = split(ex.getRequestURI().getRawPath());
            Call call = null;
            Route found = null;
            for (Route route : routes) {
                Map<String, String> params = match(route.segments, segments);
                if (params != null && List.of(route.methods).contains(ex.getRequestMethod())) {
                    call = new Call(ex, params, baseUrl());
                    found = route;
                    break;
                }
            }
            Object result;
            int status;
            try {
                if (found == null) throw reply(404, obj("message", "No such endpoint in the stub server"));
                synchronized (state) {
                    call.user = state.userFor(call);
                    if (call.user == null && found.auth == Auth.USER) {
                        throw reply(401, obj("message", "Authentication required"));
                    }
                    if (call.user == null && found.auth == Auth.PORTAL) {
                        call.out.add("Location", call.base + "/login?cause=timeout");
                        throw reply(302, null);
                    }
                    result = found.handler.handle(call);
                    status = call.status;
                }
            } catch (Reply r) {
                result = r.body;
                status = r.status;
            } catch (Exception e) {
                result = obj("message", "Stub server error: " + e);
                status = 500;
            }
            write(ex, status, result);
        }
    }

    private static Map<String, String> match(String[] pattern, String[] path) {
        if (pattern.length != path.length) return null;
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].startsWith("{")) params.put(pattern[i].substring(1, pattern[i].length() - 1), decode(path[i]));
            else if (!pattern[i].equals(path[i])) return null;
        }
        return params;
    }

    private static void write(HttpExchange ex, int status, Object result) throws IOException {
        byte[] bytes = result == null ? new byte[0]
                : (result instanceof String s ? s : GSON.toJson(tree(result))).getBytes(StandardCharsets.UTF_8);
        if (result != null) {
            ex.getResponseHeaders().set("Content-Type", result instanceof String
                    ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** One request: path parameters, query (RTN or rtn alike), body, the signed-in user and the reply status. */
    static final class Call {
        final HttpExchange ex;
        final Map<String, String> params;
        final Map<String, String> query = new HashMap<>();
        final String base;
        final String body;
        final Headers out;
        JsonObject user;
        int status = 200;

        Call(HttpExchange ex, Map<String, String> params, String base) throws IOException {
            this.ex = ex;
            this.params = params;
            this.base = base;
            this.out = ex.getResponseHeaders();
            this.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            parseForm(ex.getRequestURI().getRawQuery(), query);
        }

        private static void parseForm(String raw, Map<String, String> into) {
            if (raw == null) return;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq)).replaceFirst("^\\?+", "");
                into.put(key.toLowerCase(), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }

        String q(String name) {
            return query.get(name.toLowerCase());
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String cookie(String name) {
            String all = header("Cookie");
            if (all == null) return null;
            for (String part : all.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) return kv[1];
            }
            return null;
        }

        /** The JSON body as an object, or the form fields of a form-encoded body. */
        JsonObject json() {
            String type = header("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                Map<String, String> form = new HashMap<>();
                parseForm(body, form);
                JsonObject o = new JsonObject();
                form.forEach(o::addProperty);
                return o;
            }
            try {
                JsonElement e = JsonParser.parseString(body);
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // fall through to the error below
            }
            throw reply(400, obj("message", "A JSON object body is required"));
        }
    }

    /** Ends a request early with a status and a body. */
    static final class Reply extends RuntimeException {
        final int status;
        final Object body;

        Reply(int status, Object body) {
            super(null, null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    static Reply reply(int status, Object body) {
        return new Reply(status, body);
    }

    // JSON helpers shared by the API files.

    static JsonElement tree(Object v) {
        return v instanceof JsonElement e ? e : v == null ? JsonNull.INSTANCE : GSON.toJsonTree(v);
    }

    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) o.add((String) keysAndValues[i], tree(keysAndValues[i + 1]));
        return o;
    }

    static JsonArray arr(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) a.add(tree(item));
        return a;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static JsonObject child(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonObject()) o.add(key, new JsonObject());
        return o.getAsJsonObject(key);
    }

    static JsonArray list(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    /** The first object of the array whose key equals the value, or null. */
    static JsonObject find(JsonArray a, String key, String value) {
        for (JsonElement e : a) {
            if (value != null && value.equalsIgnoreCase(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    /** A copy of the object with only the given keys (those present). */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject p = new JsonObject();
        for (String k : keys) if (o.has(k)) p.add(k, o.get(k));
        return p;
    }
}
