/*
 * Serializes a type and phone pair into one JSON object text with the default Json instance.
 */
package com.zalmeto.internal.services.onetimepassword.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class OTPType(
    val type: String,
    val phone: String
) {
    fun body(): String = Json.encodeToString(serializer(), this)
}
