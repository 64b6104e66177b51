/*
 * Holds query parameter names; RTN and PROMO_CODE match the literal names used in the service
 * interfaces' @Query annotations.
 */
package com.zalmeto.internal.services.utils;

public final class QueryParams {
    public static final QueryParams INSTANCE = new QueryParams();
    public static final String PROMO_CODE = "promoCode";
    public static final String RTN = "RTN";
    public static final String VERBOSE = "verbose";

    private QueryParams() {
    }
}
