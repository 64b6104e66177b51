/*
 * Two-constant enum, LEFT and RIGHT, whose getEntries returns a Kotlin EnumEntries list built once
 * from values().
 */
package com.zalmeto.epswidgetlibrary.view.button;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WLButtonIconType {
    LEFT,
    RIGHT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<WLButtonIconType> getEntries() {
        return $ENTRIES;
    }
}
