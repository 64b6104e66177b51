/*
 * Two-constant enum, LEFT and RIGHT, exposing its values through getEntries as a Kotlin
 * EnumEntries list built once.
 */
package com.zalmeto.epswidgetlibrary.view.container;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WLContainerButtonType {
    LEFT,
    RIGHT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<WLContainerButtonType> getEntries() {
        return $ENTRIES;
    }
}
