/*
 * Response body of four string fields, each bound to its JSON key through Gson's SerializedName.
 */
package com.vellania.imc.api.dto

import com.google.gson.annotations.SerializedName

data class PassiveAuthResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("questions")
    val questions: String,
    @SerializedName("errorText")
    val errorText: String,
    @SerializedName("errorType")
    val errorType: String,
)
