/*
 * Holds only a private float constant, SCROLL_THRESHOLD, set to 30.
 */
package com.zalmeto.epswidgetlibrary.view.lockUnlock;

public final class WLLockUnlockButtonKt {
    private static final float SCROLL_THRESHOLD = 30.0f;
}
