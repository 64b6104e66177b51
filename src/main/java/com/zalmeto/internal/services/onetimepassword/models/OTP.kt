/*
 * Serializes a single otp code into JSON object text with the default Json instance.
 */
package com.zalmeto.internal.services.onetimepassword.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class OTP(
    val otp: String,
) {
    fun body(): String = Json.encodeToString(serializer(), this)
}
