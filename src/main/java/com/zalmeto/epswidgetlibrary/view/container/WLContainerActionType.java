/*
 * Lists nine action kinds as enum constants and exposes them as a Kotlin EnumEntries list, built
 * once from values() when the class initializes.
 */
package com.zalmeto.epswidgetlibrary.view.container;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WLContainerActionType {
    MONITORING,
    CREDIT,
    PROFILE,
    LUL,
    PRIVACY,
    DIM,
    IHS,
    EXT_BENEFITS_VPN,
    EXT_BENEFITS_NON_VPN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<WLContainerActionType> getEntries() {
        return $ENTRIES;
    }
}
