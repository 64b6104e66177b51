/*
 * Holds a court-record alert report decoded from JSON, with court and booking record lists, alert
 * counts and the oldest and newest alert dates, plus the Alert fields it overrides; the nested
 * Deserializer turns a raw response string into an instance.
 */
package com.zalmeto.epsintegration.services.alerts.models

import com.zalmeto.networking.core.ResponseDeserializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import json.JsonHolder

/**
 * The JSON keys bookingAlertCount and courtRecordAlertCount fill bookingCount and
 * courtRecordCount.
 */
@Serializable
data class CourtRecordReportResponse(
    var courtRecords: MutableList<CourtRecord>?,
    var bookingRecords: MutableList<BookingRecordReport>?,
    var partnerNumber: String,
    var typeLabel: String,
    var totalAlerts: Int,
    @SerialName(value = "bookingAlertCount")
    var bookingCount: Int,
    @SerialName(value="courtRecordAlertCount")
    var courtRecordCount:Int,
    var oldestAlertDate: String,
    var mostRecentAlertDate: String,
    override val alertId: String?,
    override val alertCategory: String?,
    override val isRead: Boolean?,
    override val isArchived: Boolean?,
    override val date: String?,
    override val serviceNameDisplayLabel: String?,
    override val subscriberNumber: String?
): Alert() {


    class Deserializer : ResponseDeserializer<CourtRecordReportResponse> {
        override fun deserialize(content: String): CourtRecordReportResponse {
            // serializer() is the one generated for CourtRecordReportResponse; decodeFromString
            // throws a SerializationException when content is malformed or does not match the
            // class.
            return JsonHolder.DefaultJson.decodeFromString(serializer(), content)
        }
    }
}
