/*
 * Lists three credit list kinds and returns them from getEntries as a Kotlin EnumEntries list
 * built once at class initialization.
 */
package com.zalmeto.epswidgetlibrary.view.creditscore.adapter.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CreditListType {
    CS_3B,
    CS_3B_MISMATCH_FREQ,
    CS_1B;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CreditListType> getEntries() {
        return $ENTRIES;
    }
}
