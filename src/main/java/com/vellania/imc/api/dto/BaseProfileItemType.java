/*
 * Nine profile item categories, ending with NONE, exposed in declaration order through getEntries
 * as Kotlin EnumEntries built once when the enum loads.
 */
package com.vellania.imc.api.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BaseProfileItemType {
    MONITORED_INFORMATION,
    CHILD_MONITORING,
    PROFILE_SETTINGS,
    ALERTS_NOTIFICATIONS,
    SUPPORT_SERVICES,
    LOST_WALLET,
    IDENTITY_RESTORATION,
    IDENTITY_THEFT,
    NONE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
