/*
 * Lists sixteen kinds of monitored data, from contact details and documents to financial and
 * social accounts, and getEntries returns them in declaration order.
 */
package com.zalmeto.epsintegration.services.monitoring.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MonitoredElementType {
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

    private static final EnumEntries<MonitoredElementType> $ENTRIES;

    public static EnumEntries<MonitoredElementType> getEntries() {
        return $ENTRIES;
    }

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
