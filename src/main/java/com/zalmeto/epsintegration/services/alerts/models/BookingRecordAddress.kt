/*
 * Pairs a booking record's address list, read from the JSON key address, with a required comments
 * string.
 */
package com.zalmeto.epsintegration.services.alerts.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BookingRecordAddress (
    @SerialName("address")
    var addresses: List<BookingAddress>,
    @SerialName("comments")
    var comments: String
)
