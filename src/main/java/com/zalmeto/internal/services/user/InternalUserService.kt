package com.zalmeto.internal.services.user

import app.result.Result

import com.zalmeto.internal.services.user.models.CheckUserResponse
import com.zalmeto.internal.services.user.models.CustomMessageResponse
import com.zalmeto.internal.services.user.models.DfmResponse
import com.zalmeto.internal.services.user.models.DfmUrlResponse
import com.zalmeto.internal.services.user.models.EnrollmentStatusResponse
import com.zalmeto.internal.services.user.models.Navigation
import com.zalmeto.internal.services.user.models.OptOutRequest
import com.zalmeto.internal.services.user.models.Phone
import com.zalmeto.internal.services.user.models.ProfileCompletion
import com.zalmeto.internal.services.user.models.UserRequest
import com.zalmeto.internal.services.user.models.UserResponse
import com.zalmeto.internal.services.user.models.UserTelephonesResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

import app.services.ApiConfig

import app.auth2.AuthTokens

import network.request.AppContext

/**
 * Internal API for user service.
 */
interface InternalUserService {
    /**
     * Retrieves a profile completion.
     *
     * @return The profile completion result.
     */
    @GET("/api/profile-completion")
    suspend fun getProfileCompletion(
        @Header("Authorization") token: String = AuthTokens.bearer(AuthTokens.of(AppContext.current().authToken().value)),
        @Query("RTN") rtn: String = ApiConfig.requirePartnerRtn()
    ): Result<ProfileCompletion>

    /**
     * Updates subscriber information.
     *
     * @param request The user request containing subscriber information.
     * @return The user response result.
     */
    @PUT("/api/subscriber/personal")
    suspend fun updateSubscriberInfo(
        @Body request: UserRequest,
        @Header("Authorization") token: String = AuthTokens.bearer(AuthTokens.of(AppContext.current().authToken().value)),
        @Query("RTN") rtn: String = ApiConfig.requirePartnerRtn()
    ): Result<UserResponse>

    /**
     * Opts out of specific profile completion elements.
     *
     * @param request The opt-out request containing elements to opt out of.
     * @return The profile completion result.
     */
    @POST("/api/profile-completion/opt-out")
    suspend fun optOutElements(
        @Body request: OptOutRequest,
        @Header("Authorization") token: String = AuthTokens.bearer(AuthTokens.of(AppContext.current().authToken().value)),
        @Query("RTN") rtn: String = ApiConfig.requirePartnerRtn()
    ): Result<ProfileCompletion>

    /**
     * Retrieves the status messages for the current user.
     *
     * @return The enrollment status response result.
     */
    @GET("app/messages")
    fun getStatusMessages(
        @Query("RTN") rtn: String = ApiConfig.requirePartnerRtn()
    ): Result<EnrollmentStatusResponse>

    /**
     * Retrieves the navigation structure for the current user.
     *
     * @return The navigation result.
     */
    @GET("app/navigation")
    fun getNavigation(): Result<Navigation>

    /**
     * Defers phone verification for the current user.
     *
     * @param token The authorization token (Bearer).
     * @param rtn The RTN value.
     * @return The user telephones response result.
     */
    @GET("/remind-me-later")
    suspend fun deferredPhoneVerification(
        @Header("Authorization") token: String = AuthTokens.bearer(AuthTokens.of(AppContext.current().authToken().value)),
        @Query("RTN") rtn: String = ApiConfig.requirePartnerRtn()
    ): Result<UserTelephonesResponse>

    /**
     * Checks if a user exists with the given user ID and partner ID.
     *
     * @param userId The user ID to check.
     * @param partnerId The partner ID to check.
     * @param rtn The RTN value.
     * @return The check user response result.
     */
    @POST("user/exists")
    fun checkEnrollmentUserId(
        @Query("userId") userId: String,
        @Query("pid") partnerId: Int,
        @Query("RTN") rtn: String = ApiConfig.requirePartnerRtn()
    ): Result<CheckUserResponse>

    /**
     * Retrieves custom messages.
     *
     * @param rtn The RTN value.
     * @return The list of custom message responses.
     */
    @GET("app/messages/custom")
    fun getCustomMessages(
        @Query("RTN") rtn: String = ApiConfig.requirePartnerRtn()
    ): Result<List<CustomMessageResponse>>

    /**
     * Retrieves the DFM URL.
     *
     * @param body The request body containing the DFM request.
     * @param rtn The RTN value.
     * @return The DFM URL response result.
     */
    @POST("/api/dfm/get-url")
    fun getDfmUrl(
        @Body body: Map<String, String>,
        @Query("RTN") rtn: String = ApiConfig.requirePartnerRtn()
    ): Result<DfmUrlResponse>

    /**
     * Checks if the current user is a DFM user.
     *
     * @param rtn The RTN value.
     * @return The DFM response result.
     */
    @GET("/api/dfm/is-dfm")
    suspend fun isDfmUser(
        @Query("RTN") rtn: String = ApiConfig.requirePartnerRtn()
    ): Result<DfmResponse>

    /**
     * Adds a phone number to the user's account.
     *
     * @param phone The phone number to add.
     * @param token The authorization token (Bearer).
     * @param rtn The RTN value.
     * @return The user telephones response result.
     */
    @POST("/user/telephones")
    suspend fun add(
        @Body phone: Phone,
        @Header("Authorization") token: String = AuthTokens.bearer(AuthTokens.of(AppContext.current().authToken().value)),
        @Query("RTN") rtn: String = ApiConfig.requirePartnerRtn()
    ): Result<UserTelephonesResponse>

    /**
     * Deletes a phone number from the user's account.
     *
     * @param phone The phone number to delete.
     * @param token The authorization token (Bearer).
     * @param rtn The RTN value.
     * @return The user telephones response result.
     */
    @HTTP(method = "DELETE", path = "/user/telephones", hasBody = true)
    suspend fun delete(
        @Body phone: Phone,
        @Header("Authorization") token: String = AuthTokens.bearer(AuthTokens.of(AppContext.current().authToken().value)),
        @Query("RTN") rtn: String = ApiConfig.requirePartnerRtn()
    ): Result<UserTelephonesResponse>
}
