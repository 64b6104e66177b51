/*
 * Holds an address with frequency, date-range and reason fields mapped to snake_case JSON keys,
 * and its nested deserializer turns a response string into one.
 */
package com.zalmeto.epsintegration.services.alerts.models

import com.zalmeto.networking.core.ResponseDeserializer
import json.JsonHolder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BookingAddress(
    @SerialName("address1")
    var address1: String,
    @SerialName("address2")
    var address2: String,
    @SerialName("city")
    var city: String,
    @SerialName("state")
    var state: String,
    @SerialName("zip")
    var zip: String,
    @SerialName("frequency")
    var frequency: String,
    @SerialName("min_date")
    var minDate: String,
    @SerialName("max_date")
    var maxDate: String,
    @SerialName("reason")
    var reason: String
) {
    class Deserializer: ResponseDeserializer<BookingAddress> {
        override fun deserialize(content: String): BookingAddress {
            // None of the nine fields has a default, so decoding a response that lacks any of
            // their keys fails.
            return JsonHolder.DefaultJson.json().decodeFromString(BookingAddress.serializer(), content)
        }
    }

}
