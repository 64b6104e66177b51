/*
 * Wraps one phone's type and number under a phone key and encodes the whole object to JSON.
 */
package com.zalmeto.internal.services.user.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class Phone(
    @SerialName("phone")
    val phone: PhoneDetail
) {
    fun body(): String {
        // Encodes with the library's default Json settings.
        return Json.encodeToString(serializer(), this)
    }

    @Serializable
    data class PhoneDetail(
        @SerialName("Type")
        val type: String,
        @SerialName("Number")
        val phoneNumber: String
    )
}
