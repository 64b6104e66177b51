/*
 * Two categories, Identity and Financial; getEntries returns a Kotlin EnumEntries list built once
 * from values().
 */
package com.vellania.imc.api.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MonitoredInfoCategory {
    Identity,
    Financial;

    private static final EnumEntries<MonitoredInfoCategory> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MonitoredInfoCategory> getEntries() {
        return $ENTRIES;
    }
}
