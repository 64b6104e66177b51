/*
 * Holds shared string constants, reachable statically or through the single INSTANCE object.
 */
package com.fentara.util;

public final class FentaraConstants {

    public static final FentaraConstants INSTANCE = new FentaraConstants();

    private FentaraConstants() { }

    public static final String LOGO_LINK = "logo link";
    public static final String CVV = "CVV";
}
