/*
 * Enumerates two monitoring states and maps each one to a color resource and a display label by
 * ordinal, so the order of the constants matters.
 */
package com.zalmeto.epswidgetlibrary.view.identity.monitoring;

import com.zalmeto.epswidgetlibrary.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WLIdentityMonitoringStatus {
    ACTIVE,
    NOTACTIVE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<WLIdentityMonitoringStatus> getEntries() {
        return $ENTRIES;
    }

    /**
     * ACTIVE maps to the success color and NOTACTIVE to gray30.
     */
    public final int getColor() {
        int index = ordinal();
        if (index == 0) {
            return R.color.syssuccess;
        }
        if (index == 1) {
            return R.color.gray30;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Returns fixed English strings rather than string resources, so these labels are not
     * localized.
     */
    public final String getText() {
        int index = ordinal();
        if (index == 0) {
            return "Active";
        }
        if (index == 1) {
            return "Not Active";
        }
        throw new NoWhenBranchMatchedException();
    }
}
