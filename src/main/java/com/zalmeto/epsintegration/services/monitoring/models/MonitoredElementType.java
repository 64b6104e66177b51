package com.zalmeto.epsintegration.services.monitoring.models;

import a9.a_2;
import a9.b_2;

/**
 * Declaration order sets ordinal() and the order of values() and getEntries(). Reordering changes
 * both.
 */
public enum MonitoredElementType {
    /**
     * Constant names match the last path segment of the monitored-element paths in ApiEndPoints
     * (for example, telephone and drivers).
     */
    email,
    address,
    telephone,
    drivers,
    passport,
    credit,
    retail,
    bank,
    iban,
    ssn,
    national,
    medical,
    facebook,
    twitter,
    instagram,
    linkedin;

    private static final a_2 $ENTRIES;

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    static {
        $ENTRIES = b_2.a(values());
    }
}
