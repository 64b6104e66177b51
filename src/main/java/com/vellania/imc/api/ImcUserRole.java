/*
 * Maps each portal role state the client distinguishes to the role identifier string it carries,
 * returned unchanged by getRoleId.
 */
package com.vellania.imc.api;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ImcUserRole {
    USER("ROLE_PORTAL_USER"),
    DEACTIVATED("ROLE_PORTAL_USER_DEACTIVATED"),
    PENDING_AUTH("ROLE_PORTAL_USER_PENDING_AUTH"),
    INACTIVE("ROLE_PORTAL_USER_INACTIVE"),
    UNIVERSAL_LOGIN("ROLE_PORTAL_UNIVERSAL_LOGIN"),
    BAD_PASSWORD("ROLE_PORTAL_BAD_PASSWORD"),
    SMS_CHANGE_PASSWORD("ROLE_PORTAL_SMS_CHANGE_PASSWORD"),
    FIRST_LOGIN_HYBRID("ROLE_FIRST_LOGIN_HYBRID"),
    TWO_FACTOR_REQUIRED("ROLE_PORTAL_TWO_FACTOR_REQUIRED"),
    NEEDS_TERMS("ROLE_PORTAL_NEEDS_TERMS"),
    PARTNER_PENDING("ROLE_PORTAL_PARTNER_PENDING"),
    PHONE_VALIDATION("ROLE_PORTAL_NEEDS_PHONE_VALIDATION");

    /**
     * Built once from values() when the enum loads, so getEntries gives all twelve roles in
     * declaration order without copying the values array on each call.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    private final String roleId;


    ImcUserRole(String roleId) {
        this.roleId = roleId;

    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public String getRoleId() {
        return roleId;

    }
}
