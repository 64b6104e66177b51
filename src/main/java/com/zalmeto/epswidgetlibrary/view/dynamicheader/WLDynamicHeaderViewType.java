/*
 * Enumerates four header kinds and maps each one to a color resource and a 32px drawable resource.
 * Both lookups switch on ordinal(), so reordering or inserting constants changes which resource
 * each kind gets.
 */
package com.zalmeto.epswidgetlibrary.view.dynamicheader;

import com.zalmeto.epswidgetlibrary.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WLDynamicHeaderViewType {
    SCAN,
    PROFILE,
    ALLCLEAR,
    WELCOME;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<WLDynamicHeaderViewType> getEntries() {
        return $ENTRIES;
    }

    /**
     * SCAN gives the critical color and ALLCLEAR the success color, while PROFILE and WELCOME
     * share the brand primary color.
     */
    public final int getColor() {
        switch (ordinal()) {
            case 0:
                return R.color.syscrticial;
            case 1:
                return R.color.brand_primary;
            case 2:
                return R.color.syssuccess;
            case 3:
                return R.color.brand_primary;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Uses the same ordinal mapping as getColor, written as nested ifs: SCAN gives alert, PROFILE
     * unlocked, ALLCLEAR thumbs-up and WELCOME wave. The throw cannot be reached with the four
     * constants.
     */
    public final int getIcon() {
        int index = ordinal();
        if (index == 0) {
            return R.drawable.ic_alert_32px;
        }
        if (index != 1) {
            if (index != 2) {
                if (index != 3) {
                    throw new NoWhenBranchMatchedException();
                }
                return R.drawable.ic_wave_32px;
            }
            return R.drawable.ic_thumbs_up_32px;
        }
        return R.drawable.ic_unlocked_32px;
    }
}
