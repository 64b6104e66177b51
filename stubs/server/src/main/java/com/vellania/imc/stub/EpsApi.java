/*
 * STUB: a stand-in for the app's servers. This file serves the EPS integration services
 * (com.zalmeto.epsintegration.services): monitored information, service details, credit lock, reports, scores and
 * simulators, digital privacy devices, social media accounts, user roles and the POST token refresh.
 */
package com.vellania.imc.stub;

import static com.vellania.imc.stub.StubServer.Auth.OPEN;
import static com.vellania.imc.stub.StubServer.Auth.USER;
import static com.vellania.imc.stub.StubServer.arr;
import static com.vellania.imc.stub.StubServer.child;
import static com.vellania.imc.stub.StubServer.find;
import static com.vellania.imc.stub.StubServer.list;
import static com.vellania.imc.stub.StubServer.obj;
import static com.vellania.imc.stub.StubServer.pick;
import static com.vellania.imc.stub.StubServer.reply;
import static com.vellania.imc.stub.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Registers these routes on the StubServer over the seed data in State and the signed-in user's
 * JSON object, changing both in place, so saved elements, lock status, read flags and used
 * activation codes last only while the process runs. Element values are checked only for non-blank
 * keys, and each element type has its own row limit. Simulator results are worked out here: the
 * first Fico8 score plus the simulation's seeded effect, clamped to 300–850, with a band 10 either
 * side that is clamped again. For example, 845 plus an effect of 20 gives 850, a low of 840 and a
 * high of 850.
 */
final class EpsApi {
    /** The monitored element types with their value keys, as the request models name them. */
    private static final Map<String, List<String>> ELEMENTS = Map.ofEntries(
            Map.entry("telephone", List.of("telephone")), Map.entry("email", List.of("email")),
            Map.entry("credit", List.of("credit")), Map.entry("bank", List.of("bank", "routing")),
            Map.entry("iban", List.of("iban")), Map.entry("medical", List.of("medical")),
            Map.entry("passport", List.of("passport")), Map.entry("national", List.of("national", "country")),
            Map.entry("drivers", List.of("drivers", "state")), Map.entry("retail", List.of("retail")),
            Map.entry("ssn", List.of("ssn")));

    private EpsApi() { }

    static void register(StubServer s) {
        State st = s.state;

        // Monitored information.
        s.on("GET", "/app/subscriber", USER, c -> {
            JsonObject user = obj("name", obj("firstName", text(c.user, "firstName"), "middleInitial", text(c.user, "middleInitial"),
                    "lastName", text(c.user, "lastName")));
            for (String key : List.of("subscriberNumber", "address1", "address2", "city", "state", "zipCode", "birthdate", "ssn")) {
                user.addProperty(key, text(c.user, key));
            }
            user.add("email", c.user.get("email"));
            user.add("telephone", c.user.get("telephone"));
            user.add("gender", c.user.get("gender"));
            return obj("user", user, "children", new JsonArray());
        });
        s.on("GET", "/app/product-config/monitored-elements", USER,
                c -> obj("elements", list(child(st.data, "monitoringConfig"), "elements")));
        s.on("GET", "/app/product-config/child-monitoring", USER, c -> child(child(st.data, "monitoringConfig"), "child"));
        s.on("GET", "/app/subscriber/monitored-elements", USER, c -> arr(List.of(obj(
                "subscriberNumber", str(c.user, "subscriberNumber"), "elements", list(c.user, "elements")))));
        for (String type : ELEMENTS.keySet()) {
            s.on("POST", "/app/monitored-elements/" + type, USER, c -> saveElement(st, c, type));
            if (!type.equals("ssn")) s.on("DELETE", "/app/monitored-elements/" + type, USER, c -> deleteElement(c, type));
        }
        for (String type : List.of("telephone", "email")) {
            s.on("POST", "/app/monitored-elements/primary/" + type, USER, c -> {
                String value = str(c.json(), type);
                if (value == null || value.isBlank()) throw reply(400, obj("message", "A " + type + " value is required."));
                c.user.addProperty(type, value);
                return obj("id", 0, "message", "The primary " + type + " was saved.");
            });
            s.on("PUT", "/app/monitored-elements/primary/" + type, USER, c -> {
                // The element becomes the primary value, and the old primary value takes its place as an element.
                JsonObject element = element(c.user, type, c.json().get("id"));
                if (element == null) throw reply(404, obj("message", "No such " + type + " element."));
                String old = str(c.user, type);
                c.user.addProperty(type, str(element.getAsJsonObject("value"), type));
                if (old == null) list(c.user, "elements").remove(element);
                else element.add("value", obj(type, old));
                return obj("id", element.get("id"), "message", "The primary " + type + " was changed.");
            });
        }
        s.on("GET", "/api/bundle/service-details", USER, c -> st.serviceDetails(c.user));

        // Credit lock, reports, scores and simulators.
        s.on("GET", "/app/lul/status", USER, c -> obj("LockStatus", obj("ExperianLockStatus", str(c.user, "creditLock"))));
        s.on("POST", "/app/lul/ordercreditservice/submit", USER, c -> {
            String requested = c.q("lockStatus");
            if (!"CreditLockExperian".equals(requested) && !"CreditUnlockExperian".equals(requested)) {
                throw reply(400, obj("status", "error", "message", "Unknown lock request " + requested));
            }
            String status = requested.equals("CreditLockExperian") ? "Locked" : "Unlocked";
            c.user.addProperty("creditLock", status);
            return obj("status", "success", "message", "Your credit file is now " + status.toLowerCase() + ".");
        });
        s.on("GET", "/app/credit/score", USER, c -> list(child(c.user, "credit"), "scores"));
        s.on("GET", "/app/credit-report-list", USER, c -> {
            List<JsonObject> reports = new ArrayList<>();
            for (JsonElement r : list(child(c.user, "credit"), "reports")) {
                reports.add(pick(r.getAsJsonObject(), "id", "type", "noOfBureaus", "timestamp", "readStatus", "title"));
            }
            return arr(reports);
        });
        s.on("GET", "/app/credit-report", USER, c -> {
            JsonObject report = find(list(child(c.user, "credit"), "reports"), "id", c.q("id"));
            if (report == null) throw reply(404, obj("message", "No such report."));
            report.addProperty("readStatus", true);
            return arr(List.of(obj("group_by", obj("order_id", str(report, "order_id")), "data", arr(List.of(
                    obj("report_id", str(report, "id"), "order_id", str(report, "order_id"),
                            "bureau", str(report, "bureau"), "report_date", str(report, "report_date")))))));
        });
        s.on("GET", "/app/vantage-report-summary", USER, c -> {
            JsonArray reports = list(child(c.user, "credit"), "reports");
            if (reports.isEmpty()) throw reply(404, obj("message", "No report summary."));
            JsonObject latest = reports.get(reports.size() - 1).getAsJsonObject();
            return obj("statement_id", str(latest, "id"), "statement_date", str(latest, "report_date"),
                    "order_id", str(latest, "order_id"), "credit_scores", scores(c.user, "Vantage30"));
        });
        s.on("GET", "/app/score-simulator/app-state", USER, c -> {
            JsonObject score = score(c.user, "Fico8");
            List<JsonObject> simulations = new ArrayList<>();
            for (JsonElement e : list(st.data, "simulations")) {
                simulations.add(pick(e.getAsJsonObject(), "action_code", "simulation_parameters", "account_type"));
            }
            return obj("availableSimulations", obj("bureau", str(score, "bureau"), "score", Integer.parseInt(str(score, "score")),
                    "score_rating", str(score, "score_rating"), "simulations", arr(simulations)),
                    "runSimulationUrl", c.base + "/app/score-simulator/run-simulation");
        });
        s.on("GET", "/app/vantage-score-simulator", USER, c -> {
            JsonObject score = score(c.user, "Vantage30");
            List<JsonObject> basics = new ArrayList<>();
            for (JsonElement e : list(st.data, "simulations")) {
                JsonObject sim = e.getAsJsonObject();
                basics.add(obj("Action", str(sim, "action_code"), "Name", str(sim, "name"), "Explanation", str(sim, "explanation")));
            }
            return obj("simulations", obj("CurrentScore", str(score, "score"), "BasicSimulationList", arr(basics),
                    "RiskLevel", str(score, "score_rating")));
        });
        s.on("POST", "/app/score-simulator/run-simulation", USER, c -> {
            JsonObject sim = find(list(st.data, "simulations"), "action_code", str(c.json(), "action_code"));
            if (sim == null) throw reply(404, obj("message", "Unknown simulation."));
            int simulated = Math.max(300, Math.min(850, Integer.parseInt(str(score(c.user, "Fico8"), "score"))
                    + sim.get("effect").getAsInt()));
            return obj("body", obj("simulated_score_low", Math.max(300, simulated - 10),
                    "simulated_score_high", Math.min(850, simulated + 10), "score_rating", rating(simulated),
                    "simulation_content", pick(sim, "action_code", "name", "title", "explanation")));
        });

        // Digital privacy: the services on the plan, the devices per product, activation and removal.
        s.on("GET", "/app/digital-privacy/config", USER, c -> obj("services", child(child(c.user, "privacy"), "services")));
        s.on("GET", "/app/digital-privacy/devices", USER, c -> list(child(c.user, "privacy"), "devices"));
        s.on("POST", "/app/digital-privacy/activation-code", USER, c -> {
            JsonArray codes = list(st.data, "activationCodes");
            JsonObject code = find(codes, "code", str(c.json(), "activationCode"));
            if (code == null) throw reply(400, obj("message", "The activation code is not valid."));
            codes.remove(code);
            JsonObject device = pick(code, "deviceName", "deviceType", "operatingSystem", "browser");
            device.addProperty("deviceId", "dev-" + Instant.now().toEpochMilli());
            device.addProperty("codeValidatedDate", State.DATE.format(Instant.now()));
            device.addProperty("codeExpireDate", State.DATE.format(Instant.now().plusSeconds(365L * 24 * 3600)));
            device.addProperty("activeTill", 365);
            device.addProperty("status", "Authorized");
            products(c.user, str(code, "productType")).add(device);
            return obj("message", "The device was activated.");
        });
        s.on("POST", "/app/digital-privacy/remove-device", USER, c -> {
            JsonObject request = c.json();
            JsonArray devices = products(c.user, str(request, "productType"));
            JsonObject device = find(devices, "deviceId", str(request, "deviceId"));
            if (device == null) throw reply(404, obj("message", "No such device."));
            devices.remove(device);
            return obj("message", "The device was removed.");
        });

        // Social media accounts.
        s.on("GET", "/app/social-media/get-account-status", USER, c -> {
            List<JsonObject> accounts = new ArrayList<>();
            for (JsonElement e : list(c.user, "socialAccounts")) {
                JsonObject account = e.getAsJsonObject().deepCopy();
                String query = "?provider_name=" + str(account, "providerName").toLowerCase()
                        + "&subscriberNumber=" + str(c.user, "subscriberNumber");
                account.addProperty("confirmUrl", c.base + "/app/social-media-confirmation/confirm" + query);
                account.addProperty("cancelUrl", c.base + "/app/social-media-confirmation/unlink" + query);
                accounts.add(account);
            }
            // Every provider keeps its row; the app counts each one's accounts beside it.
            return obj("activeAccounts", arr(accounts), "optInUrls", list(st.data, "socialProviders"));
        });
        s.on("GET", "/app/social-media-confirmation/confirm", USER, c -> {
            JsonObject account = socialAccount(c);
            account.addProperty("status", "confirmed");
            return obj("result", "confirmed", "responseCode", "200");
        });
        s.on("GET", "/app/social-media-confirmation/unlink", USER, c -> {
            list(c.user, "socialAccounts").remove(socialAccount(c));
            return obj("result", "unlinked", "responseCode", "200");
        });

        s.on("GET", "/user/roles", USER, c -> c.user.get("roles"));
        s.on("POST", "/app/login/refresh", OPEN, c -> {
            JsonObject user = st.user(st.refreshOwner(c.header("Authorization")));
            if (user == null) throw reply(401, obj("message", "The refresh token is not valid."));
            return pick(st.openSession(user, c.header("Authorization")), "userToken", "refreshToken");
        });
    }

    /** Adds an element (or, given the id of one of the type, replaces its value) for the signed-in subscriber. */
    private static JsonObject saveElement(State st, StubServer.Call c, String type) {
        JsonObject request = ownRequest(c);
        JsonObject value = request.has("value") && request.get("value").isJsonObject() ? request.getAsJsonObject("value") : null;
        for (String key : ELEMENTS.get(type)) {
            if (value == null || str(value, key) == null || str(value, key).isBlank()) {
                throw reply(400, obj("message", "A " + key + " value is required."));
            }
        }
        JsonObject element = element(c.user, type, request.get("id"));
        if (element == null) {
            JsonObject config = find(list(child(st.data, "monitoringConfig"), "elements"), "type", type);
            int count = 0;
            for (JsonElement e : list(c.user, "elements")) count += type.equals(str(e.getAsJsonObject(), "type")) ? 1 : 0;
            if (config != null && count >= config.get("maxRowsParent").getAsInt()) {
                throw reply(400, obj("message", "No more " + str(config, "title") + " entries can be added."));
            }
            element = obj("type", type, "id", State.nextId(list(c.user, "elements")));
            list(c.user, "elements").add(element);
        }
        element.add("value", value);
        return obj("id", element.get("id"), "message", "Saved.");
    }

    private static JsonObject deleteElement(StubServer.Call c, String type) {
        JsonObject element = element(c.user, type, ownRequest(c).get("id"));
        if (element == null) throw reply(404, obj("message", "No such " + type + " element."));
        list(c.user, "elements").remove(element);
        return obj("id", element.get("id"), "message", "Deleted.");
    }

    /** The request body, which must name the signed-in subscriber. */
    private static JsonObject ownRequest(StubServer.Call c) {
        JsonObject request = c.json();
        if (!str(c.user, "subscriberNumber").equals(str(request, "subscriberNumber"))) {
            throw reply(403, obj("message", "The request is for another subscriber."));
        }
        return request;
    }

    private static JsonObject element(JsonObject user, String type, JsonElement id) {
        for (JsonElement e : list(user, "elements")) {
            JsonObject element = e.getAsJsonObject();
            if (id != null && !id.isJsonNull() && type.equals(str(element, "type")) && element.get("id").getAsInt() == id.getAsInt()) {
                return element;
            }
        }
        return null;
    }

    /** A required text of the subscriber: empty when the state has none. */
    private static String text(JsonObject user, String key) {
        String value = str(user, key);
        return value == null ? "" : value;
    }

    private static JsonArray scores(JsonObject user, String model) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(child(user, "credit"), "scores")) {
            if (model.equals(str(e.getAsJsonObject(), "score_model"))) out.add(e.getAsJsonObject());
        }
        return arr(out);
    }

    private static JsonObject score(JsonObject user, String model) {
        JsonArray scores = scores(user, model);
        if (scores.isEmpty()) throw reply(404, obj("message", "No " + model + " score on file."));
        return scores.get(0).getAsJsonObject();
    }

    private static String rating(int score) {
        return score < 580 ? "Poor" : score < 670 ? "Fair" : score < 740 ? "Good" : score < 800 ? "Very Good" : "Exceptional";
    }

    /** The device list of the product type in the user's digital privacy state. */
    private static JsonArray products(JsonObject user, String productType) {
        JsonArray groups = list(child(user, "privacy"), "devices");
        JsonObject group = find(groups, "productType", productType);
        if (group == null) throw reply(404, obj("message", "No such product " + productType));
        return list(group, "devices");
    }

    private static JsonObject socialAccount(StubServer.Call c) {
        if (!str(c.user, "subscriberNumber").equals(c.q("subscriberNumber"))) {
            throw reply(403, obj("result", "forbidden", "responseCode", "403"));
        }
        JsonObject account = find(list(c.user, "socialAccounts"), "providerName", c.q("provider_name"));
        if (account == null) throw reply(404, obj("result", "not found", "responseCode", "404"));
        return account;
    }
}
