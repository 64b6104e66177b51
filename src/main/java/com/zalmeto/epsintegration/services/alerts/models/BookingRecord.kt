/*
 * Holds a booking record decoded from JSON. The nested Deserializer plugs it into the
 * ResponseDeserializer interface, so response text becomes this type.
 */
package com.zalmeto.epsintegration.services.alerts.models

import com.zalmeto.networking.core.ResponseDeserializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import json.JsonHolder

/**
 * No field has a default, so every key must be present unless the shared Json configuration
 * relaxes that.
 */
@Serializable
data class BookingRecord(
    @SerialName("alertContentType")
    var alertContentType: String,
    @SerialName("foundDate")
    var foundDate: String?,
    @SerialName("match")
    var match: String?,
    @SerialName("names")
    var names: BookingRecordName?,
    @SerialName("addresses")
    var addresses: BookingRecordAddress?,
    @SerialName("personalAttributes")
    var personalAttributes: PersonalAttributes,
) {

    class Deserializer : ResponseDeserializer<BookingRecord> {
        override fun deserialize(content: String): BookingRecord {
            return JsonHolder.DefaultJson.json().decodeFromString(BookingRecord.serializer(), content)
        }
    }
}
