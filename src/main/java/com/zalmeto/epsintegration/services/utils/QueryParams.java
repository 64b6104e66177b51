/*
 * Holds query parameter keys as constants.
 */
package com.zalmeto.epsintegration.services.utils;

public final class QueryParams {
    public static final QueryParams INSTANCE = new QueryParams();
    /**
     * Sends the key id, not reportId.
     */
    public static final String REPORT_ID = "id";
    public static final String SUBSCRIBER_NUMBER = "subscriberNumber";
    /**
     * Differs from ApiEndPoints.LOCK_STATUS, which holds a path.
     */
    public static final String LOCK_STATUS = "lockStatus";
    public static final String PROVIDER_NAME = "provider_name";

    private QueryParams() {
    }
}
