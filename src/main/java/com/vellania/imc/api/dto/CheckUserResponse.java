/*
 * Holds the error text and token of a user check reply, neither of which can change after
 * construction; convertToEnrollmentUserResponse copies both, in the same order, into a new
 * EnrollmentUserResponse.
 */
package com.vellania.imc.api.dto;

import com.fentara.dto.EnrollmentUserResponse;
import com.google.gson.annotations.SerializedName;

public final class CheckUserResponse {
    @SerializedName("errorText")
    private final String errorText;
    @SerializedName("token")
    private final String token;

    public CheckUserResponse(String errorText, String token) {
        this.errorText = errorText;
        this.token = token;
    }

    /**
     * Passes errorText first and token second, reading them through the getters.
     */
    public final EnrollmentUserResponse convertToEnrollmentUserResponse() {
        return new EnrollmentUserResponse(getErrorText(), getToken());
    }

    public final String getErrorText() {
        return this.errorText;
    }

    public final String getToken() {
        return this.token;
    }
}
