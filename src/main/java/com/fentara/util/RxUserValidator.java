package com.fentara.util;

import ba.s_2;

import com.fentara.dto.EnrollmentUserResponse;

import io.reactivex.Single;

/**
 * Reactive check of an enrollment user id.
 */
public interface RxUserValidator {
    /**
     * otp is an int, so leading zeros in an entered code are not kept. The Single delivers one
     * result or one error.
     */
    public Single<s_2<EnrollmentUserResponse>> checkEnrollmentUserId(String firstname, int otp);

}
