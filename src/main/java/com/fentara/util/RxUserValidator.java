/*
 * Declares an RxJava check that sends a first name and numeric code and yields one Retrofit
 * response.
 */
package com.fentara.util;

import retrofit2.Response;

import com.fentara.dto.EnrollmentUserResponse;

import io.reactivex.Single;

public interface RxUserValidator {
    public Single<Response<EnrollmentUserResponse>> checkEnrollmentUserId(String firstname, int otp);

}
