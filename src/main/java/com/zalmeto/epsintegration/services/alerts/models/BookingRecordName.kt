/*
 * Pairs a booking record's name list, read from the JSON key name, with a required comments
 * string.
 */
package com.zalmeto.epsintegration.services.alerts.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BookingRecordName (
    @SerialName("name")
    var names: List<BookingName>,
    @SerialName("comments")
    var comments: String,
)
