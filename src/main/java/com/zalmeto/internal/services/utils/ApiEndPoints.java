/*
 * Collects relative endpoint paths as compile-time String constants so they can appear in Retrofit
 * method annotations. Under Retrofit's URL resolution, a path with a leading slash replaces any
 * path segment of the base URL. A path without one, such as APP_NAVIGATION, is appended to the
 * base URL's path, so adding or dropping the slash changes the final URL.
 */
package com.zalmeto.internal.services.utils;

public final class ApiEndPoints {
    public static final String APP_NAVIGATION = "app/navigation";
    public static final String BRANDING = "/app/prelogin";
    public static final String CUSTOM_MESSAGE = "app/messages/custom";
    public static final String DASHBOARD = "/app/dashboard";
    public static final String DEFER_PHONE_VERIFICATION = "/remind-me-later";
    /**
     * Singleton instance of a holder whose constructor is private; the constants are static, so
     * callers need not use it.
     */
    public static final ApiEndPoints INSTANCE = new ApiEndPoints();
    public static final String LOGIN = "/app/login/v2";
    public static final String OPT_OUT = "/api/profile-completion/opt-out";
    public static final String REFRESH = "/app/login/refresh";
    public static final String STATUS_MESSAGE = "app/messages";
    public static final String VALIDATE_OTP = "/validate-otp";

    private ApiEndPoints() {
    }

    public static final String DYNAMIC_HEADER = "/api/dynamic-header";
    public static final String PROMO = "/app/enrollment/promo/v2";
    public static final String TERMS = "/app/terms-and-conditions";
    public static final String GENERATE_OTP = "/ad-hoc-otp";
    public static final String PRIVACY_POLICY = "/api/privacy-policy";
    public static final String PROFILE_COMPLETION = "/api/profile-completion";
    public static final String ENROLLMENT_USERID = "user/exists";
    public static final String PHONE_PROFILE = "/phone-profile";
    public static final String DFM_URL = "/api/dfm/get-url";
    public static final String SUBSCRIBER_UPDATE = "/api/subscriber/personal";
    public static final String IS_DFM = "/api/dfm/is-dfm";
    public static final String SERVICE_DETAILS = "/api/bundle/service-details";
    public static final String USER_TELEPHONES = "/user/telephones";
    /**
     * Has no leading slash, so it resolves against the base URL's path, unlike LOGIN.
     */
    public static final String PASSIVE_AUTH_VERIFICATION = "app/passive-authentication/verification";
    public static final String PRODUCT_SELECTION = "/app/product-selection";
}
