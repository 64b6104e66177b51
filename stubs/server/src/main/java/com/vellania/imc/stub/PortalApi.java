/*
 * STUB: a stand-in for the app's servers. This file serves the portal API of RetrofitApi (prelogin branding,
 * logout, alerts and their dynamic URLs, dashboard, navigation, messages, DFM, enrolment, identity checks,
 * member validation, product selection). Sign-in itself is in InternalApi, where its caller is.
 */
package com.vellania.imc.stub;

import static com.vellania.imc.stub.StubServer.Auth.OPEN;
import static com.vellania.imc.stub.StubServer.Auth.PORTAL;
import static com.vellania.imc.stub.StubServer.Auth.USER;
import static com.vellania.imc.stub.StubServer.arr;
import static com.vellania.imc.stub.StubServer.bool;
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

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Registers the portal routes, answering from the seed in State and the user's JSON object, which
 * the handlers change in place. Every alert URL the list returns points back at c.base, so
 * reading, deleting and maps are served here too. Enrolment checks only the NotBlank constraints,
 * duplicate user IDs, the last four SSN digits and matching passwords. The new user gets the
 * largest subscriberNumber plus one, and only the last four SSN digits are kept. With the plan's
 * passiveAuth off, the roles are settled at once. Otherwise they stay pending until the identity
 * checks pass.
 */
final class PortalApi {
    private PortalApi() { }

    static void register(StubServer s) {
        State st = s.state;

        s.on("GET", "/app/prelogin", OPEN, c -> {
            // A session cookie the server no longer knows: 302, which makes the app invalidate its session and retry.
            if (c.cookie("PHPSESSID") != null && st.sessionOf(c) == null) {
                c.out.add("Set-Cookie", "PHPSESSID=; Path=/; Max-Age=0");
                c.out.add("Location", c.base + "/login?cause=timeout");
                throw reply(302, null);
            }
            st.checkPartner(c);
            return st.data.get("branding");
        });

        s.on("GET", "/logout", OPEN, c -> {
            String session = st.sessionOf(c);
            if (session != null) st.closeSession(session);
            c.out.add("Set-Cookie", "PHPSESSID=; Path=/; Max-Age=0");
            return obj("message", "Logged out");
        });

        // Alerts: the list, and the URLs it hands out, which point back at this server.
        s.on("GET", "/app/notifications/json", PORTAL, c -> {
            List<JsonObject> alerts = new ArrayList<>();
            for (JsonElement a : list(c.user, "alerts")) alerts.add(alertJson(c, a.getAsJsonObject()));
            return arr(alerts);
        });
        s.on("GET", "/app/notification-content/{kind}/{sub}/{ntype}/{id}", PORTAL, c -> {
            JsonObject alert = alert(c);
            alert.addProperty("isUnread", false);
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + html(str(alert, "title"))
                    + "</title></head><body><h1>" + html(str(alert, "title")) + "</h1><p>" + html(str(alert, "dateTime"))
                    + "</p><p>" + html(str(alert, "body")) + "</p></body></html>";
        });
        s.on("POST PUT", "/app/notification/{kind}/read/{sub}/{ntype}/{id}", USER, c -> {
            alert(c).addProperty("isUnread", false);
            return obj("status", "success", "message", "Alert marked as read", "code", 0);
        });
        s.on("POST", "/app/notification/{kind}/delete/{sub}/{ntype}/{id}", PORTAL, c -> {
            JsonObject alert = alert(c);
            if (!bool(alert, "isDeletable")) throw reply(403, obj("status", "error", "message", "This alert cannot be deleted"));
            list(c.user, "alerts").remove(alert);
            return obj("status", "success", "message", "Alert deleted");
        });
        s.on("GET", "/app/notification-map/{kind}/{sub}/{ntype}/{id}", USER, c -> {
            JsonObject alert = alert(c);
            if (!alert.has("map")) throw reply(404, obj("message", "This alert has no map"));
            return alert.get("map");
        });

        s.on("GET", "/app/dashboard", PORTAL, c -> dashboard(st, c.user));
        s.on("GET", "/app/navigation", PORTAL, c -> st.data.get("navigation"));
        s.on("GET", "/app/messages/custom", USER, c -> list(c.user, "customMessages"));
        s.on("GET", "/app/messages", USER, c -> list(c.user, "statusMessages"));

        s.on("GET", "/api/dfm/is-dfm", USER, c -> obj("isDFM", bool(c.user, "dfm")));
        s.on("POST", "/api/dfm/get-url", USER, c -> {
            if (!bool(c.user, "dfm")) throw reply(404, obj("message", "No financial dashboard for this subscriber"));
            return obj("url", str(st.data, "dfmUrl") + "?type=" + str(c.json(), "type"));
        });

        // Identity checks after sign-up or sign-in: the device profile, then the knowledge-based questions.
        s.on("POST", "/app/passive-authentication/verification", USER, c -> {
            String profile = str(c.json(), "passive_data");
            if (profile == null || profile.isBlank()) {
                throw reply(400, obj("message", "", "questions", "", "errorText", "No device profile was received.",
                        "errorType", "passive_data"));
            }
            c.user.addProperty("deviceProfile", profile);
            int questions = list(c.user, "kba").size();
            if (State.hasRole(c.user, State.PENDING_AUTH) && questions == 0) State.settleRoles(c.user);
            boolean ask = State.hasRole(c.user, State.PENDING_AUTH);
            return obj("message", ask ? "More verification is needed." : "Your identity is verified.",
                    "questions", ask ? String.valueOf(questions) : "", "errorText", "", "errorType", "");
        });
        s.on("GET", "/app/enrollment/verification", USER, c -> {
            JsonArray kba = list(c.user, "kba");
            if (kba.isEmpty() || !State.hasRole(c.user, State.PENDING_AUTH)) {
                throw reply(404, obj("message", "No verification questions for this subscriber"));
            }
            String id = UUID.randomUUID().toString();
            c.user.addProperty("kbaSession", id);
            List<JsonObject> questions = new ArrayList<>();
            for (JsonElement q : kba) {
                questions.add(pick(q.getAsJsonObject(), "questionType", "question", "questionNumber", "questionId", "answers"));
            }
            return obj("id", id, "questions", arr(questions));
        });
        s.on("POST", "/app/enrollment/verification/submission", USER, c -> {
            JsonObject body = c.json();
            String id = str(body, "id");
            if (id == null || !id.equals(str(c.user, "kbaSession"))) {
                return obj("id", id, "success", false, "message", "These questions have expired; please start again.");
            }
            JsonArray kba = list(c.user, "kba");
            int right = 0;
            for (JsonElement answer : list(body, "answers")) {
                // [question number, answer number, question id, answer choice id]
                JsonArray a = answer.getAsJsonArray();
                JsonObject q = find(kba, "questionId", a.get(2).getAsString());
                if (q != null && a.get(3).getAsString().equals(str(q, "correct"))) right++;
            }
            if (right < kba.size()) {
                return obj("id", id, "success", false, "message", "We could not verify your identity with those answers.");
            }
            c.user.remove("kbaSession");
            State.settleRoles(c.user);
            return obj("id", id, "success", true, "moreQuestions", false, "message", "Your identity is verified.",
                    "roles", c.user.get("roles"));
        });

        // Before sign-up: plans, member validation, the form, user-ID check, submission.
        s.on("GET", "/app/product-selection", OPEN, c -> {
            st.checkPartner(c);
            List<JsonObject> bundles = new ArrayList<>();
            for (JsonElement p : list(st.data, "plans")) bundles.add(bundle(st, p.getAsJsonObject()));
            JsonObject page = st.data.getAsJsonObject("productSelection").deepCopy();
            page.add("bundles", arr(bundles));
            return page;
        });
        s.on("POST", "/app/member-validation", OPEN, c -> {
            JsonElement typeNumber = child(st.data, "memberNumbers").get(String.valueOf(c.q("memberNumber")));
            if (typeNumber == null) return obj("valid", 0, "errorText", "We could not find that member number.");
            JsonObject plan = st.plan(typeNumber.getAsInt());
            JsonObject price = st.price(typeNumber.getAsInt());
            List<JsonObject> services = new ArrayList<>();
            for (JsonElement e : list(bundle(st, plan), "services")) {
                JsonObject service = e.getAsJsonObject();
                if (bool(service, "available")) {
                    services.add(pick(service, "sortNumber", "name", "microDescription", "shortDescription", "longDescription"));
                }
            }
            return obj("valid", 1, "errorText", null, "typeNumber", typeNumber, "name", str(plan, "name"),
                    "description", str(plan, "shortDescription"), "services", arr(services),
                    "frequency", str(price, "Frequency"), "price", str(price, "Price"));
        });
        s.on("POST", "/user/exists", OPEN, c -> obj("errorText",
                st.userById(c.q("userId")) == null ? null : "This user ID is already taken.", "token", null));
        s.on("GET", "/app/enrollment/{subtype}", OPEN, c -> {
            st.checkPartner(c);
            plan(st, c.params.get("subtype"));
            return st.data.get("enrollment");
        });
        s.on("POST", "/app/enrollment/submit/{subtype}", OPEN, c -> enrol(st, c));
    }

    static JsonObject plan(State st, String typeNumber) {
        JsonObject plan = typeNumber.matches("\\d+") ? st.plan(Integer.parseInt(typeNumber)) : null;
        if (plan == null) throw reply(404, obj("message", "Unknown product " + typeNumber));
        return plan;
    }

    /** A plan as a product-selection bundle: its prices and the service catalogue marked available or not. */
    static JsonObject bundle(State st, JsonObject plan) {
        List<JsonObject> services = new ArrayList<>();
        for (JsonElement e : list(st.data, "services")) {
            JsonObject service = e.getAsJsonObject();
            services.add(obj("sortNumber", services.size() + 1, "name", str(service, "name"),
                    "microDescription", str(service, "microDescription"), "shortDescription", str(service, "shortDescription"),
                    "longDescription", str(service, "longDescription"),
                    "available", list(plan, "services").contains(service.get("serviceId"))));
        }
        return obj("name", str(plan, "name"), "order", plan.get("order"), "price", plan.get("prices"),
                "isFeatured", bool(plan, "isFeatured"), "isCalloutIncluded", bool(plan, "isCalloutIncluded"),
                "services", arr(services));
    }

    /** Creates the user from the submitted form, checked against the enrolment elements, and signs them in. */
    private static JsonObject enrol(State st, StubServer.Call c) {
        boolean passiveAuth = bool(plan(st, c.params.get("subtype")), "passiveAuth");
        int typeNumber = Integer.parseInt(c.params.get("subtype"));
        JsonObject form = c.json();
        // The app sends the date of birth as its parts.
        if (form.get("dob") != null && form.get("dob").isJsonObject()) {
            JsonObject dob = form.getAsJsonObject("dob");
            form.addProperty("dob", str(dob, "year") + "-" + str(dob, "month") + "-" + str(dob, "day"));
        }
        List<JsonObject> errors = new ArrayList<>();
        for (JsonElement e : list(st.data.getAsJsonObject("enrollment"), "elements")) {
            JsonObject element = e.getAsJsonObject();
            JsonObject notBlank = find(list(element, "constraints"), "type", "NotBlank");
            String value = str(form, str(element, "id"));
            if (notBlank != null && (value == null || value.isBlank())) {
                errors.add(obj("field", str(element, "id"), "message", str(notBlank, "message")));
            }
        }
        String userId = str(form, "user_id");
        if (userId != null && st.userById(userId) != null) {
            errors.add(obj("field", "user_id", "message", "This user ID is already taken."));
        }
        String ssn = str(form, "ssn");
        for (JsonElement u : st.users()) {
            if (ssn != null && ssn.length() >= 4 && ("xxx-xx-" + ssn.substring(ssn.length() - 4)).equals(str(u.getAsJsonObject(), "ssn"))) {
                errors.add(obj("field", "ssn", "message", "This Social Security number is already enrolled."));
            }
        }
        if (str(form, "password") != null && !str(form, "password").equals(str(form, "confirm_password"))) {
            errors.add(obj("field", "password", "message", "The passwords do not match."));
        }
        if (!errors.isEmpty()) throw reply(400, obj("message", arr(errors)));

        long next = 0;
        for (JsonElement u : st.users()) next = Math.max(next, Long.parseLong(str(u.getAsJsonObject(), "subscriberNumber")));
        String phone = str(form, "phone");
        JsonObject user = obj("userId", userId, "password", str(form, "password"),
                "subscriberNumber", String.valueOf(next + 1), "typeNumber", typeNumber,
                "firstName", str(form, "first_name"), "middleInitial", str(form, "middle_initial"),
                "lastName", str(form, "last_name"), "email", str(form, "email_address"), "telephone", phone,
                "address1", str(form, "address1"), "address2", str(form, "address2"), "city", str(form, "city"),
                "state", str(form, "state"), "zipCode", str(form, "zip_code"), "birthdate", str(form, "dob"),
                "ssn", ssn == null ? null : "xxx-xx-" + ssn.substring(Math.max(0, ssn.length() - 4)),
                "creditLock", "Unlocked", "roles", arr(List.of(State.PENDING_AUTH)), "phones", new JsonArray());
        if (phone != null && !phone.isBlank()) {
            list(user, "phones").add(obj("Number", phone, "Type", "mobile", "TextEnabled", "Y", "Primary", "Y", "Verified", "N"));
        }
        if (!passiveAuth) State.settleRoles(user);
        st.users().add(user);
        JsonObject tokens = st.openSession(user, null);
        c.out.add("Set-Cookie", "PHPSESSID=" + str(tokens, "sessionId") + "; Path=/; HttpOnly");
        return obj("sessionId", str(tokens, "sessionId"), "subscriberNumber", str(user, "subscriberNumber"),
                "firstName", str(user, "firstName"), "lastName", str(user, "lastName"), "roles", user.get("roles"),
                "userToken", str(tokens, "userToken"), "refreshToken", str(tokens, "refreshToken"),
                "passiveAuthEnabledForUserSubtype", passiveAuth);
    }

    /** The alert the dynamic URL names, among the signed-in user's alerts. */
    private static JsonObject alert(StubServer.Call c) {
        JsonObject alert = find(list(c.user, "alerts"), "notificationId", c.params.get("id"));
        if (alert == null || !c.params.get("sub").equals(str(c.user, "subscriberNumber"))
                || !c.params.get("ntype").equals(str(alert, "notificationType"))) {
            throw reply(404, obj("status", "error", "message", "No such alert"));
        }
        return alert;
    }

    /** An alert as the list gives it, with its content, read, delete and map URLs on this server. */
    static JsonObject alertJson(StubServer.Call c, JsonObject a) {
        String sub = str(c.user, "subscriberNumber");
        String kind = str(a, "type");
        String key = "/" + sub + "/" + str(a, "notificationType") + "/" + str(a, "notificationId");
        JsonObject o = pick(a, "notificationId", "notificationType", "type", "provider", "serviceName", "title",
                "dateTime", "isUnread", "isDeletable");
        o.addProperty("subscriberNumber", sub);
        o.addProperty("contentUrl", c.base + "/app/notification-content/" + kind + key);
        o.addProperty("markAsReadUrl", c.base + "/app/notification/" + kind + "/read" + key);
        o.addProperty("deleteUrl", c.base + "/app/notification/" + kind + "/delete" + key);
        o.addProperty("mapContentUrl", a.has("map") ? c.base + "/app/notification-map/" + kind + key : "");
        return o;
    }

    /** The dashboard sections: texts from the seed, figures from the user's state. */
    private static JsonObject dashboard(State st, JsonObject user) {
        JsonObject texts = st.data.getAsJsonObject("dashboard");
        JsonObject d = obj("dynamicHeader", obj("order", 1, "data", st.headerData(user)));
        JsonArray scores = list(child(user, "credit"), "scores");
        if (!scores.isEmpty()) {
            JsonObject score = scores.get(0).getAsJsonObject();
            JsonObject data = obj("header", str(child(texts, "creditScore"), "header"), "scoreType", str(score, "score_model"),
                    "icon", str(child(texts, "creditScore"), "icon"), "lastUpdated", str(score, "score_date"));
            data.add(str(score, "bureau"), obj("scoreModel", str(score, "score_model"), "bureau", str(score, "bureau"),
                    "score", str(score, "score"), "delta", score.get("delta"), "rating", str(score, "score_rating"),
                    "scoreDate", str(score, "score_date"), "frequency", "Monthly"));
            d.add("creditScore", obj("order", 2, "data", data));
        }
        JsonArray factors = list(child(user, "credit"), "factors");
        if (!factors.isEmpty()) d.add("scoreFactors", obj("order", 3, "data", obj("factors", factors)));
        List<String> active = new ArrayList<>();
        List<String> inactive = new ArrayList<>();
        List<JsonObject> locations = new ArrayList<>();
        for (JsonElement e : st.serviceDetails(user)) {
            JsonObject service = e.getAsJsonObject();
            (bool(service, "active") ? active : inactive).add(str(service, "serviceName"));
            // A bundle service's id is its key without the "service_" prefix (cyberagent, sex_offender...).
            if (bool(service, "active")) locations.add(obj("id", str(service, "serviceId").replaceFirst("^service_", ""), "name", str(service, "serviceName")));
        }
        int elements = list(user, "elements").size() + (str(user, "email") == null ? 0 : 1) + (str(user, "telephone") == null ? 0 : 1);
        JsonObject monitoring = child(texts, "identityMonitoring").deepCopy();
        monitoring.addProperty("unreadAlertCount", st.unreadAlerts(user));
        monitoring.addProperty("countedMonitoredElements", elements);
        monitoring.add("activeServices", arr(active));
        monitoring.add("inactiveServices", arr(inactive));
        monitoring.add("bundleServices", arr(locations));
        d.add("identityMonitoring", obj("order", 4, "data", monitoring));
        d.add("educationCenter", obj("order", 5, "data", list(texts, "educationCenter")));
        JsonObject profile = child(texts, "yourProfile").deepCopy();
        profile.add("profileCompletion", st.profileCompletion(user));
        d.add("yourProfile", obj("order", 6, "data", profile));
        return d;
    }

    private static String html(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
