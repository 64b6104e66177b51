/*
 * Names two configuration groups and exposes them as a Kotlin EnumEntries list.
 */
package com.zalmeto.epsintegration.services.monitoring.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConfigurationTypeGroup {
    personal,
    financial;

    private static final EnumEntries<ConfigurationTypeGroup> $ENTRIES;

    public static EnumEntries<ConfigurationTypeGroup> getEntries() {
        return $ENTRIES;
    }

    static {
        // Runs after both constants exist, so values() already holds them.
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
