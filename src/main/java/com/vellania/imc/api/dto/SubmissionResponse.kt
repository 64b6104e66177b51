/*
 * Holds a submission reply from JSON, with a success flag and a nullable message.
 */
package com.vellania.imc.api.dto

import com.google.gson.annotations.SerializedName

data class SubmissionResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String?
)
