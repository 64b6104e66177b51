/*
 * Enumerates three credit bureaus, each carrying a string value equal to its constant name.
 */
package com.zalmeto.epsintegration.services.credit.models.scores;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CreditBureau {
    TransUnion("TransUnion"),
    Experian("Experian"),
    Equifax("Equifax");

    /**
     * Built once when the class loads, from values(), so getEntries always returns this same list
     * in declaration order.
     */
    private static final EnumEntries<CreditBureau> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public final String getValue() {
        return this.value;
    }

    private final String value;

    private CreditBureau(String value) {
        this.value = value;
    }

    public static EnumEntries<CreditBureau> getEntries() {
        return $ENTRIES;
    }
}
