/*
 * Declares the app's HTTP endpoints for Retrofit to implement: branding, login and logout, alerts,
 * dashboard, navigation, messages, DFM checks, enrollment and passive authentication. Most calls
 * return an RxJava Observable or Single wrapping retrofit2.Response, so the HTTP status and
 * headers reach the caller alongside the parsed body; one call uses the Kotlin suspend form
 * instead. Path constants are declared on the interface and repeated in the nested Companion.
 * Several annotations build their URL by joining a constant with a fixed RTN query string.
 */
package com.vellania.imc.api;

import okhttp3.ResponseBody;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import com.vellania.imc.api.dto.Alert;
import com.vellania.imc.api.dto.Branding;
import com.vellania.imc.api.dto.CheckUserResponse;
import com.vellania.imc.api.dto.CustomMessage;
import com.vellania.imc.api.dto.DfmResponse;
import com.vellania.imc.api.dto.DfmUrlResponse;
import com.vellania.imc.api.dto.EnrollmentSubmissionResponse;
import com.vellania.imc.api.dto.EnrollmentVerification;
import com.vellania.imc.api.dto.ImcEnrollmentData;
import com.vellania.imc.api.dto.MappableAlertData;
import com.vellania.imc.api.dto.MemberValidationResponse;
import com.vellania.imc.api.dto.Navigation;
import com.vellania.imc.api.dto.PassiveAuthResponse;
import com.zalmeto.internal.services.dashboard.models.ProductSelectionResponse;
import com.vellania.imc.api.dto.StatusMessage;
import com.vellania.imc.api.dto.dashboard.Dashboard;
import com.google.gson.JsonObject;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

/**
 * Retrofit declarations of the API endpoints.
 */
public interface RetrofitApi {

    /**
     * Paths without a leading slash resolve relative to the base URL's path; those starting with
     * '/' (API_DFM_URL, product selection, enrollment submit and both verification paths) resolve
     * against the host root and drop any base path.
     */
    String API_PATH_LOGIN = "app/login/v2";
    String API_DFM_URL = "/api/dfm/get-url";
    String API_IS_DFM_USER = "api/dfm/is-dfm?";
    String API_PATH_LOGOUT = "logout";
    String API_PATH_NOTIFICATIONS = "app/notifications/json";
    String API_PATH_DASHBOARD = "app/dashboard";
    String API_PATH_PRELOGIN = "app/prelogin";
    String API_PATH_NAVIGATION = "app/navigation";
    String API_PATH_CUSTOM_MESSAGES = "app/messages/custom";
    String API_PATH_STATUS_MESSAGES = "app/messages";
    String API_PATH_ENROLLMENT_DATA = "app/enrollment/{subtype}";
    String API_PATH_PASSIVE_AUTH = "app/passive-authentication/verification";
    String API_PATH_PRODUCT_SELECTION = "/app/product-selection";
    String API_PATH_ENROLLMENT_SUBMIT = "/app/enrollment/submit/{subtype}";
    String API_PATH_ENROLLMENT_CHECK_USERID = "user/exists";
    String API_PATH_ENROLLMENT_VERIFICATION = "/app/enrollment/verification";
    String API_PATH_ENROLLMENT_VERIFICATION_SUBMIT = "/app/enrollment/verification/submission";
    String API_PATH_MEMBER_VALIDATION = "app/member-validation";

    /**
     * Joining the strings gives app/prelogin?RTN=90000101. The same value is appended to most
     * endpoints below, as uppercase RTN here and as lowercase rtn on the DFM and member-validation
     * calls.
     */
    @GET(API_PATH_PRELOGIN + "?RTN=90000101")
    Observable<Response<Branding>> getBranding();

    /**
     * Login using HTTP POST method with the username and password passed as a body and cookie stored in device.
     */

    @FormUrlEncoded
    @POST(API_PATH_LOGIN + "?RTN=90000101")
    Observable<Response<ResponseBody>> login(
            @Field("_username") String username,
            @Field("_password") String password
    );

    /**
     * Logout with HTTP GET method and cookie stored in device.
     */

    @GET(API_PATH_LOGOUT + "?RTN=90000101")
    Single<Response<ResponseBody>> logout();


    /**
     * Retrieves alert data on HTTP GET method and cookie stored in device.
     */
    @GET(API_PATH_NOTIFICATIONS)
    Observable<Response<List<Alert>>> getAlerts();

    /**
     * Retrieves dashboard data for HTTP GET method.
     */
    @GET(API_PATH_DASHBOARD)
    Observable<Response<Dashboard>> getDashboardContent();

    /**
     * Retrieve data for getting the navigation data used for the app slug map and hamburger menu.
     */

    @GET(API_PATH_NAVIGATION)
    Observable<Response<Navigation>> getNavigation();

    /**
     * Retrieves alert content on HTTP GET method and cookie stored in device.
     */
    @GET
    Observable<Response<ResponseBody>> getAlertContent(@Url String id);

    /**
     * Deletes alert data on HTTP POST method and cookie stored in device.
     */
    @POST
    Observable<Response<ResponseBody>> deleteAlert(@Url String id);

    @GET(API_PATH_CUSTOM_MESSAGES + "?RTN=90000101")
    Observable<Response<List<CustomMessage>>> getCustomMessages();

    /**
     * Used for the status data through api seperate with the other messages api.
     */
    @GET(API_PATH_STATUS_MESSAGES + "?RTN=90000101")
    Observable<Response<List<StatusMessage>>> getStatusMessages();

    /**
     * The string map is serialized as the request body by the configured converter; the URL
     * becomes /api/dfm/get-url?rtn=90000101, rooted at the host.
     */
    @POST(API_DFM_URL + "?rtn=90000101")
    Single<Response<DfmUrlResponse>> getDfmUrl(@Body Map<String, String> data);

    /**
     * The int subtype is written into the path as decimal text, ahead of the RTN query.
     */
    @GET(API_PATH_ENROLLMENT_DATA + "?RTN=90000101")
    Observable<Response<ImcEnrollmentData>> getEnrollmentData(
            @Path("subtype") int subtype
    );

    /**
     * This is a Kotlin suspend function seen from Java: the trailing Continuation receives the
     * Response, and the Object return is either the result or the coroutine-suspended marker.
     * Unlike most calls here, it adds no RTN query.
     */
    @POST(API_PATH_ENROLLMENT_VERIFICATION_SUBMIT)
    Object submitEnrollmentVerification(
            @Body JsonObject map,
            Continuation<? super Response<ResponseBody>> continuation
    );

    /**
     * The string map becomes the request body, and the reply is parsed as PassiveAuthResponse.
     */
    @POST(API_PATH_PASSIVE_AUTH + "?RTN=90000101")
    Single<Response<PassiveAuthResponse>> submitPassiveAuth(@Body Map<String, String> data);

    /**
     * Uses a literal equal to API_PATH_ENROLLMENT_VERIFICATION rather than the constant, so
     * editing the constant does not change this call.
     */
    @GET("/app/enrollment/verification")
    Observable<Response<EnrollmentVerification>> getEnrollmentVerification();

    /**
     * A POST with no body: its only input travels as the memberNumber query parameter, appended
     * after the literal rtn query.
     */
    @POST("app/member-validation?rtn=90000101")
    Single<Response<MemberValidationResponse>> checkMemberValidation(
            @Query("memberNumber") String memberNumber
    );

    /**
     * The Java parameter memberNumber is sent as userId and pid as decimal text, so userId abc
     * with pid 2 adds userId=abc&pid=2 after RTN.
     */
    @POST("user/exists?RTN=90000101")
    Single<Response<CheckUserResponse>> checkEnrollmentUserId(
        @Query("userId") String memberNumber,
        @Query("pid") int pid
    );

    /**
     * API_IS_DFM_USER already ends in '?', so appending rtn=90000101 forms
     * api/dfm/is-dfm?rtn=90000101.
     */
    @GET(API_IS_DFM_USER + "rtn=90000101")
    Single<Response<DfmResponse>> checkDfmUser();

    @GET(API_PATH_PRODUCT_SELECTION + "?RTN=90000101")
    Single<Response<ProductSelectionResponse>> getProductSelection();

    /**
     * Takes both a path subtype and a map body; values of any type in the map are serialized into
     * the request body, and the submit path is host-rooted.
     */
    @POST(API_PATH_ENROLLMENT_SUBMIT + "?RTN=90000101")
    Single<Response<EnrollmentSubmissionResponse>> submitEnrollmentForm(
            @Body Map<String, Object> body,
            @Path("subtype") int subtype
    );

    @GET
    Observable<Response<MappableAlertData>> getMappableAlertData(
            @Url String id
    );

    /**
     * Repeats the interface's path values as public static fields, with one privately constructed
     * instance. The two copies are separate literals, so editing one leaves the other unchanged.
     */
    final class Companion {
        static final RetrofitApi.Companion instance = new
                RetrofitApi.Companion();
        public static final String API_PATH_LOGIN = "app/login/v2";
        public static final String API_DFM_URL = "/api/dfm/get-url";
        public static final String API_IS_DFM_USER = "api/dfm/is-dfm?";
        public static final String API_PATH_LOGOUT = "logout";
        public static final String API_PATH_NOTIFICATIONS = "app/notifications/json";
        public static final String API_PATH_DASHBOARD = "app/dashboard";
        public static final String API_PATH_PRELOGIN = "app/prelogin";
        public static final String API_PATH_NAVIGATION = "app/navigation";
        public static final String API_PATH_CUSTOM_MESSAGES = "app/messages/custom";
        public static final String API_PATH_STATUS_MESSAGES = "app/messages";
        public static final String API_PATH_ENROLLMENT_DATA = "app/enrollment/{subtype}";
        public static final String API_PATH_PASSIVE_AUTH = "app/passive-authentication/verification";
        public static final String API_PATH_PRODUCT_SELECTION = "/app/product-selection";
        public static final String API_PATH_ENROLLMENT_SUBMIT = "/app/enrollment/submit/{subtype}";
        public static final String API_PATH_ENROLLMENT_CHECK_USERID = "user/exists";
        public static final String API_PATH_ENROLLMENT_VERIFICATION = "/app/enrollment/verification";
        public static final String API_PATH_ENROLLMENT_VERIFICATION_SUBMIT = "/app/enrollment/verification/submission";
        public static final String API_PATH_MEMBER_VALIDATION = "app/member-validation";

        private Companion() {}
    }
}
