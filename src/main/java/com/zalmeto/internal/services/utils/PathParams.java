/*
 * Empty singleton holder with a private constructor and no path parameter constants.
 */
package com.zalmeto.internal.services.utils;

public final class PathParams {
    public static final PathParams INSTANCE = new PathParams();

    private PathParams() {
    }
}
