/*
 * Holds shared service strings; AUTHORIZATION_HEADER matches the header name the service
 * interfaces pass on each call.
 */
package com.zalmeto.internal.services.utils;

public final class ServiceConstants {
    public static final String AUTHORIZATION_HEADER = "Authorization";
    public static final ServiceConstants INSTANCE = new ServiceConstants();
    public static final String SOMETHING_WENT_WRONG = "Something went wrong";

    private ServiceConstants() {
    }
}
