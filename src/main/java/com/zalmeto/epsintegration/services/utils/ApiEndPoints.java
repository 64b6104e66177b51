/*
 * Collects the server paths used by the service interfaces as compile-time String constants, so
 * they can sit inside Retrofit annotations such as @POST(ApiEndPoints.LOGIN_REFRESH). Every path
 * begins with a slash, which under Retrofit resolves against the host root of the base URL rather
 * than being appended to any path the base URL has.
 */
package com.zalmeto.epsintegration.services.utils;

public final class ApiEndPoints {
    /**
     * Gives a single object handle; the private constructor below blocks any other instance.
     */
    public static final ApiEndPoints INSTANCE = new ApiEndPoints();
    public static final String GET_PARTNER_INFORMATION = "/api/bundle/service-details";
    public static final String GET_CHILD_MONITORING = "/app/product-config/child-monitoring";
    /**
     * The last segment of each monitored-elements path here matches a MonitoredElementType
     * constant name, for example DRIVER_LICENSE ends in drivers and PHONE in telephone.
     */
    public static final String PHONE = "/app/monitored-elements/telephone";
    public static final String EMAIL = "/app/monitored-elements/email";
    public static final String DRIVER_LICENSE = "/app/monitored-elements/drivers";
    public static final String PASSPORT = "/app/monitored-elements/passport";
    public static final String CREDIT_CARD = "/app/monitored-elements/credit";
    public static final String BANK_ACCOUNT = "/app/monitored-elements/bank";
    public static final String IBAN = "/app/monitored-elements/iban";
    public static final String SSN = "/app/monitored-elements/ssn";
    public static final String NATIONAL = "/app/monitored-elements/national";
    public static final String MEDICAL = "/app/monitored-elements/medical";
    public static final String RETAIL = "/app/monitored-elements/retail";
    /**
     * The primary variants put a primary segment before the element type, and only telephone and
     * email have one.
     */
    public static final String PRIMARY_PHONE = "/app/monitored-elements/primary/telephone";
    public static final String PRIMARY_EMAIL = "/app/monitored-elements/primary/email";
    public static final String GET_VANTAGE_SIMULATOR = "/app/vantage-score-simulator";
    public static final String GET_FICO_SIMULATOR = "/app/score-simulator/app-state";
    public static final String RUN_SIMULATIONS = "/app/score-simulator/run-simulation";
    public static final String GET_ALERTS = "/app/notifications/json";
    /**
     * Used by EPSRefreshService.refresh, so changing it changes where the refresh request goes.
     */
    public static final String LOGIN_REFRESH = "/app/login/refresh";
    public static final String GET_MONITORING_INFORMATION = "/app/subscriber/monitored-elements";
    public static final String CREDIT_REPORT_METADATA = "/app/credit-report-list";
    public static final String CREDIT_REPORT_BY_ID = "/app/credit-report";
    public static final String CREDIT_SCORES = "/app/credit/score";
    public static final String VANTAGE_SNAPSHOT = "/app/vantage-report-summary";
    public static final String GET_DIGITAL_PRIVACY_CONFIG = "/app/digital-privacy/config";
    public static final String ACTIVATION_CODE = "/app/digital-privacy/activation-code";
    public static final String GET_DIGITAL_PRIVACY_DEVICES = "/app/digital-privacy/devices";
    public static final String REMOVE_DEVICE = "/app/digital-privacy/remove-device";
    public static final String UNLINK_ACCOUNT = "/app/social-media-confirmation/unlink";
    public static final String SOCIAL_MEDIA_ACCOUNT_STATUS = "/app/social-media/get-account-status";
    public static final String SOCIAL_MEDIA_CONFIRM_ACCOUNT = "/app/social-media-confirmation/confirm";
    public static final String GET_SUBSCRIBER_INFO = "/app/subscriber";
    public static final String USER_ROLES = "/user/roles";
    public static final String CREDIT_AUTH_ENROLLMENT_QUESTIONS = "/app/enrollment/verification";
    public static final String SUBMIT_AUTH_ENROLLMENT_QUESTIONS = "/app/enrollment/verification/submission";
    public static final String FILE_LOCK = "/app/lul/ordercreditservice/submit";
    /**
     * Shares its name with QueryParams.LOCK_STATUS, which holds a query key rather than a path, so
     * use the class-qualified name.
     */
    public static final String LOCK_STATUS = "/app/lul/status";
    public static final String GET_MONITORED_ELEMENTS = "/app/product-config/monitored-elements";

    private ApiEndPoints() {
    }
}
