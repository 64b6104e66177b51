/*
 * Declares one Retrofit POST suspend call with no body; the promo code and RTN travel only as
 * query parameters in the request URL.
 */
package com.zalmeto.internal.services.promocode;

import com.zalmeto.internal.services.promocode.models.PromoCodeResponse;
import com.zalmeto.internal.services.utils.ApiEndPoints;

import kotlin.coroutines.Continuation;

import app.result.Result;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface InternalPromoCodeService {
    @POST(ApiEndPoints.PROMO)
    Object promoCode(@Query("promoCode") String promoCode, @Query("RTN") String rtn, Continuation<? super Result<PromoCodeResponse>> continuation);
}
