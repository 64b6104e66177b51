/*
 * Enumerates two credit score models, each carrying a string value equal to its constant name.
 */
package com.zalmeto.epsintegration.services.credit.models.scores;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CreditScoreModel {
    Vantage30("Vantage30"),
    Fico8("Fico8");

    /**
     * Built once when the class loads, from values(), so getEntries returns this same list in
     * declaration order.
     */
    private static final EnumEntries<CreditScoreModel> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public final String getValue() {
        return this.value;
    }

    private final String value;

    private CreditScoreModel(String value) {
        this.value = value;
    }

    public static EnumEntries<CreditScoreModel> getEntries() {
        return $ENTRIES;
    }
}
