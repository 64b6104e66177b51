/*
 * Describes a court decoded from a JSON response body; the nested Deserializer turns the raw
 * response text into CourtDetails using the JsonHolder configuration.
 */
package com.zalmeto.epsintegration.services.alerts.models

import com.zalmeto.networking.core.ResponseDeserializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import json.JsonHolder

@Serializable
data class CourtDetails(
    @SerialName("official_name") var officialName: String,
    var name: String,
    var address: CourtAddress,
    val phone: String,
    val website: String,
    val note: String,
    val sha1: String
) {
    class Deserializer : ResponseDeserializer<CourtDetails> {
        override fun deserialize(content: String): CourtDetails {
            // No property has a default, so a response missing any key, such as sha1, fails
            // decoding.
            return JsonHolder.json().decodeFromString(CourtDetails.serializer(), content)
        }
    }
}
