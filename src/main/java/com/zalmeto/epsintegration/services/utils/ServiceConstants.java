/*
 * Holds shared message texts, Experian lock action names and the Authorization header name as
 * constants.
 */
package com.zalmeto.epsintegration.services.utils;

public final class ServiceConstants {
    public static final ServiceConstants INSTANCE = new ServiceConstants();
    public static final String SOMETHING_WENT_WRONG = "Something went wrong";
    public static final String CREDIT_LOCK_EXPERIAN = "CreditLockExperian";
    public static final String CREDIT_UNLOCK_EXPERIAN = "CreditUnlockExperian";
    /**
     * Matches the header name written literally on EPSRefreshService.refresh.
     */
    public static final String AUTHORIZATION_HEADER = "Authorization";
    public static final String TOKEN_EXPIRED_MESSAGE = "Token Expired";
    public static final String UNSUPPORTED_OPERATION_MESSAGE = "Operation Not Supported";
    public static final String UNSUPPORTED_FEATURE_MESSAGE = "Feature Not Supported";

    private ServiceConstants() {
    }
}
