package com.vellania.imc.api.dto;

import a9.a_2;
import a9.b_2;

public enum MonitoredInfoCategory {
    Identity,
    Financial;

    /**
     * Built once when the class loads, in declaration order: Identity, then Financial.
     */
    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
