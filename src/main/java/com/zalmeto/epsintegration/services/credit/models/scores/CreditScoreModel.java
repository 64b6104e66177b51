package com.zalmeto.epsintegration.services.credit.models.scores;

import a9.a_2;
import a9.b_2;

public enum CreditScoreModel {
    Vantage30("Vantage30"),
    Fico8("Fico8");

    /**
     * Runs after both constants exist. values() makes a new array on each call, so the result is
     * built once and kept.
     */
    private static final a_2 $ENTRIES = b_2.a(values());

    /**
     * This is the constructor argument, not name(). The two match now but can be changed
     * separately.
     */
    public final String getValue() {
        return this.value;
    }

    private final String value;

    private CreditScoreModel(String value) {
        this.value = value;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
