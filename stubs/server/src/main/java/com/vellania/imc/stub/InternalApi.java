/*
 * STUB: a stand-in for the app's servers. This file serves the internal services (com.zalmeto.internal.services):
 * sign-in and token refresh, dynamic header, profile completion and opt-out, personal details, phones and their
 * one-time codes, phone profile, privacy policy and terms, promo codes.
 */
package com.vellania.imc.stub;

import static com.vellania.imc.stub.StubServer.Auth.OPEN;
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

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Registers sign-in, token refresh, profile and phone handlers over the same in-memory users that
 * State holds. A wrong password adds to failedLogins and locks the user at three failures, and
 * only a correct password resets the count. Roles are worked out again through State.settleRoles
 * after each phone or verification change.
 */
final class InternalApi {
    private static final int MAX_FAILED_LOGINS = 3;

    private InternalApi() { }

    static void register(StubServer s) {
        State st = s.state;

        // Sign-in: JSON {_username, _password} (or the same as a form). 200 with tokens; 302 with tokens when the
        // user must first pass the identity checks, verify a phone or (a user with twoFactor) pass a second factor;
        // 400 for a wrong password or a locked account.
        s.on("POST", "/app/login/v2", OPEN, c -> {
            JsonObject credential = c.json();
            JsonObject user = st.userById(str(credential, "_username"));
            String supportPhone = str(st.data.getAsJsonObject("partner"), "supportPhone");
            if (user != null && !bool(user, "locked")) {
                if (str(user, "password").equals(str(credential, "_password"))) {
                    user.addProperty("failedLogins", 0);
                    JsonObject tokens = st.openSession(user, null);
                    c.out.add("Set-Cookie", "PHPSESSID=" + str(tokens, "sessionId") + "; Path=/; HttpOnly");
                    JsonObject response = loginResponse(st, user, tokens);
                    if (State.hasRole(user, State.PENDING_AUTH) || response.has("redirect")) c.status = 302;
                    return response;
                }
                int failed = user.has("failedLogins") ? user.get("failedLogins").getAsInt() + 1 : 1;
                user.addProperty("failedLogins", failed);
                user.addProperty("locked", failed >= MAX_FAILED_LOGINS);
            }
            boolean locked = user != null && bool(user, "locked");
            throw reply(400, obj("message", locked ? "Your account is locked. Please call support." : "The user ID or password is incorrect.",
                    "accountLocked", locked, "supportPhone", supportPhone));
        });
        s.on("GET", "/app/login/refresh", OPEN, c -> {
            JsonObject user = st.user(st.refreshOwner(c.header("Authorization")));
            if (user == null) throw reply(401, obj("message", "The refresh token is not valid."));
            return loginResponse(st, user, st.openSession(user, c.header("Authorization")));
        });

        s.on("GET", "/api/dynamic-header", USER, c -> obj("id", "dynamic-header", "data", st.headerData(c.user)));
        s.on("GET", "/api/profile-completion", USER, c -> st.profileCompletion(c.user));
        s.on("POST", "/api/profile-completion/opt-out", USER, c -> {
            List<String> known = new ArrayList<>();
            for (JsonElement e : list(child(st.data, "monitoringConfig"), "elements")) known.add(str(e.getAsJsonObject(), "type"));
            for (JsonElement type : list(c.json(), "optOutElements")) {
                if (!known.contains(type.getAsString())) throw reply(400, obj("message", "Unknown element type " + type));
            }
            c.user.add("optOut", list(c.json(), "optOutElements"));
            return st.profileCompletion(c.user);
        });
        s.on("PUT", "/api/subscriber/personal", USER, c -> {
            JsonObject request = c.json();
            for (String[] field : new String[][] {{"firstName", "firstName"}, {"lastName", "lastName"},
                    {"phone", "telephone"}, {"email", "email"}}) {
                if (str(request, field[0]) != null) c.user.addProperty(field[1], str(request, field[0]));
            }
            return obj("message", "Your personal information was updated.");
        });

        // Phones: add one (a code is sent to it), remove one, put verification off; codes are issued and checked.
        s.on("POST", "/user/telephones", USER, c -> {
            JsonObject detail = child(c.json(), "phone");
            String number = str(detail, "Number");
            if (number == null || number.isBlank()) throw reply(400, obj("message", "A phone number is required."));
            JsonObject phone = find(list(c.user, "phones"), "Number", number);
            if (phone == null) {
                phone = obj("Number", number, "TextEnabled", "Y", "Primary", list(c.user, "phones").isEmpty() ? "Y" : "N", "Verified", "N");
                list(c.user, "phones").add(phone);
            }
            phone.addProperty("Type", str(detail, "Type"));
            return obj("message", issueCode(c.user, number, "sms"));
        });
        s.on("DELETE", "/user/telephones", USER, c -> {
            JsonObject phone = find(list(c.user, "phones"), "Number", str(child(c.json(), "phone"), "Number"));
            if (phone == null) throw reply(404, obj("message", "That number is not on the account."));
            list(c.user, "phones").remove(phone);
            if (str(phone, "Number").equals(str(c.user, "telephone"))) c.user.remove("telephone");
            State.settleRoles(c.user);
            return obj("message", "The phone number was removed.");
        });
        s.on("GET", "/remind-me-later", USER, c -> {
            c.user.addProperty("phoneVerificationDeferred", true);
            State.settleRoles(c.user);
            return obj("message", "We will remind you to verify your phone later.");
        });
        s.on("POST", "/ad-hoc-otp", USER, c -> {
            JsonObject request = c.json();
            String number = str(request, "phone");
            if (find(list(c.user, "phones"), "Number", number) == null) {
                throw reply(400, obj("message", "That number is not on the account."));
            }
            return obj("message", issueCode(c.user, number, str(request, "type")));
        });
        s.on("POST", "/validate-otp", USER, c -> {
            JsonObject pending = c.user.has("pendingCode") ? c.user.getAsJsonObject("pendingCode") : null;
            if (pending == null) throw reply(400, obj("message", "No code was requested."));
            if (!str(pending, "code").equals(str(c.json(), "otp"))) throw reply(400, obj("message", "The code is not correct."));
            JsonObject phone = find(list(c.user, "phones"), "Number", str(pending, "phone"));
            phone.addProperty("Verified", "Y");
            if (str(c.user, "telephone") == null) c.user.addProperty("telephone", str(phone, "Number"));
            c.user.remove("pendingCode");
            State.settleRoles(c.user);
            return obj("message", "Your phone number is verified.");
        });
        s.on("POST", "/phone-profile", USER, c -> {
            String number = str(c.json(), "phone");
            JsonObject phone = null;
            for (JsonElement u : st.users()) {
                JsonObject p = find(list(u.getAsJsonObject(), "phones"), "Number", number);
                if (p != null && p.has("carrier")) phone = p;
            }
            if (phone == null) throw reply(404, obj("status", "error", "message", "No profile is known for this number."));
            JsonObject carrier = phone.getAsJsonObject("carrier");
            String digits = number.replaceAll("\\D", "");
            String national = digits.length() == 10
                    ? "(" + digits.substring(0, 3) + ") " + digits.substring(3, 6) + "-" + digits.substring(6) : number;
            return obj("status", "success", "message", "Phone profile found.", "numberProfileResult", obj(
                    "providerRequestId", UUID.randomUUID().toString(), "nationalFormat", national,
                    "countryCode", str(carrier, "countryCode"), "currentCarrier", carrier, "originalCarrier", carrier));
        });

        s.on("GET", "/api/privacy-policy", USER, c -> {
            JsonObject privacy = st.data.getAsJsonObject("enrollment").getAsJsonObject("privacy");
            return obj("content", str(privacy, "content"), "title", str(privacy, "title"), "subtitle", str(privacy, "subTitle"));
        });
        s.on("GET", "/app/terms-and-conditions", USER, c -> {
            JsonObject terms = st.data.getAsJsonObject("enrollment").getAsJsonObject("terms");
            JsonObject out = pick(terms, "title", "subTitle", "acceptanceMessage", "agreeButtonText", "content");
            out.add("disagreeButtonTest", terms.get("disagreeButtonText"));
            return obj("terms", out);
        });

        s.on("POST GET", "/app/enrollment/promo/v2", OPEN, c -> {
            st.checkPartner(c);
            JsonObject promo = null;
            for (Map.Entry<String, JsonElement> e : child(st.data, "promoCodes").entrySet()) {
                if (e.getKey().equalsIgnoreCase(String.valueOf(c.q("promoCode")))) promo = e.getValue().getAsJsonObject();
            }
            if (promo == null) {
                throw reply(400, obj("valid", 0, "message", "The promo code you entered is not valid.", "validPartners", arr(List.of())));
            }
            List<JsonObject> partners = new ArrayList<>();
            for (JsonElement e : list(promo, "partners")) {
                JsonObject partner = e.getAsJsonObject();
                JsonObject plan = find(list(st.data, "plans"), "name", str(partner, "plan"));
                List<JsonObject> services = new ArrayList<>();
                for (JsonElement service : list(PortalApi.bundle(st, plan), "services")) {
                    services.add(pick(service.getAsJsonObject(), "sortNumber", "name", "microDescription",
                            "shortDescription", "longDescription", "available"));
                }
                partners.add(obj("name", str(partner, "name"), "icon", str(partner, "icon"), "rtn", partner.get("rtn"),
                        "bundle", obj("name", str(plan, "name"), "order", plan.get("order"), "price", partner.get("price"),
                                "services", arr(services))));
            }
            return obj("valid", 1, "message", str(promo, "message"), "validPartners", arr(partners));
        });
    }

    /** The sign-in and refresh answer (EPSLoginResponse), from the user's state and the session's tokens. */
    static JsonObject loginResponse(State st, JsonObject user, JsonObject tokens) {
        List<JsonObject> phones = new ArrayList<>();
        for (JsonElement p : list(user, "phones")) {
            phones.add(pick(p.getAsJsonObject(), "Number", "Type", "TextEnabled", "Primary", "Verified"));
        }
        boolean elreRa = false;
        for (Map.Entry<String, JsonElement> service : child(child(user, "privacy"), "services").entrySet()) {
            elreRa |= "Y".equals(service.getValue().getAsString());
        }
        JsonObject features = child(user, "features");
        JsonObject response = obj("subscriberNumber", str(user, "subscriberNumber"), "roles", user.get("roles"),
                "sessionId", str(tokens, "sessionId"), "firstName", str(user, "firstName"), "lastName", str(user, "lastName"),
                "supportPhone", str(st.data.getAsJsonObject("partner"), "supportPhone"), "accountLocked", false,
                "passiveAuthEnabledForUserSubtype", bool(st.plan(user.get("typeNumber").getAsInt()), "passiveAuth"),
                "userPhones", arr(phones), "subtype", st.subtype(user), "emailAsUserId", str(user, "userId").contains("@"),
                "elreRa", elreRa, "identityHealthScore", bool(features, "identityHealthScore"),
                "digitalIdentityManager", bool(features, "digitalIdentityManager"),
                "creditServiceStatus", obj("ExperianLockStatus", str(user, "creditLock")),
                "userToken", str(tokens, "userToken"), "refreshToken", str(tokens, "refreshToken"));
        if (!State.hasRole(user, State.PENDING_AUTH) && State.hasRole(user, State.PHONE_VALIDATION)) {
            response.addProperty("redirect", "/phone-validation");
        } else if (bool(user, "twoFactor")) {
            response.addProperty("redirect", "/login/two-factor");
        }
        return response;
    }

    /** Issues a one-time code for the phone: the user's seeded code when there is one, else a random one. */
    private static String issueCode(JsonObject user, String number, String channel) {
        String code = str(user, "otpCode");
        if (code == null) code = String.format("%06d", new SecureRandom().nextInt(1_000_000));
        user.add("pendingCode", obj("phone", number, "code", code));
        System.out.println("[stub server] one-time code for " + str(user, "userId") + " to " + number + " by " + channel + ": " + code);
        return "A verification code was sent to " + number + ".";
    }
}
