/*
 * Declares three authenticated Retrofit GET calls for the privacy policy, terms and service
 * details. Each is a Kotlin suspend function that takes the Authorization header value from the
 * caller.
 */
package com.zalmeto.internal.services.partnerinformation;

import com.zalmeto.internal.services.partnerinformation.models.PrivacyPolicy;
import com.zalmeto.internal.services.partnerinformation.models.ServiceDetails;
import com.zalmeto.internal.services.partnerinformation.models.Terms;
import com.zalmeto.internal.services.utils.ApiEndPoints;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.result.Result;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface InternalPartnerInformationService {
    @GET(ApiEndPoints.PRIVACY_POLICY)
    Object getPrivacyPolicy(@Header("Authorization") String authorization, Continuation<? super Result<PrivacyPolicy>> continuation);

    /**
     * Unlike the other two calls, this response body is parsed as a list, with one ServiceDetails
     * per element.
     */
    @GET(ApiEndPoints.SERVICE_DETAILS)
    Object getServiceDetails(@Header("Authorization") String authorization, Continuation<? super Result<? extends List<ServiceDetails>>> continuation);

    @GET(ApiEndPoints.TERMS)
    Object getTerms(@Header("Authorization") String authorization, Continuation<? super Result<Terms>> continuation);
}
