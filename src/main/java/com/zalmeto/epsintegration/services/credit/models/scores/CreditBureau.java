package com.zalmeto.epsintegration.services.credit.models.scores;

import a9.a_2;
import a9.b_2;

public enum CreditBureau {
    TransUnion("TransUnion"),
    Experian("Experian"),
    Equifax("Equifax");

    /**
     * Enum constants are created before this initializer runs, so values() is already complete
     * here.
     */
    private static final a_2 $ENTRIES = b_2.a(values());

    /**
     * Returns the string passed to the constructor, not name(). Renaming a constant leaves its
     * value text unchanged.
     */
    public final String getValue() {
        return this.value;
    }

    private final String value;

    private CreditBureau(String value) {
        this.value = value;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
