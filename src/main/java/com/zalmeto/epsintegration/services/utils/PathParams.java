/*
 * Holds no parameters; it offers only the INSTANCE object.
 */
package com.zalmeto.epsintegration.services.utils;

public final class PathParams {
    public static final PathParams INSTANCE = new PathParams();

    private PathParams() {
    }
}
