package com.zalmeto.epsintegration.services.monitoring.models;

import a9.a_2;
import a9.b_2;

public enum ConfigurationTypeGroup {
    personal,
    financial;

    /**
     * Filled by the static block below, which runs after the enum constants are created.
     */
    private static final a_2 $ENTRIES;

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    static {
        $ENTRIES = b_2.a(values());
    }
}
