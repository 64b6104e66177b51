/*
 * Maps user role strings to states, with a Kotlin EnumEntries list of all four.
 */
package com.zalmeto.epsintegration.services.userstates.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UserState {
    /**
     * Each of these three values wraps the role name in literal double quotes, so a comparison
     * against the bare role name without quotes will not match.
     */
    Ready("\"ROLE_PORTAL_USER\""),
    Deactivated("\"ROLE_PORTAL_USER_DEACTIVATED\""),
    PendingAuth("\"ROLE_PORTAL_USER_PENDING_AUTH\""),
    Unsupported("");

    private static final EnumEntries<UserState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public final String getValue() {
        return this.value;
    }

    private final String value;

    private UserState(String value) {
        this.value = value;
    }

    public static EnumEntries<UserState> getEntries() {
        return $ENTRIES;
    }
}
