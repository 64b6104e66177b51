/*
 * Models an alert response that carries court and booking record lists, their alert counts and the
 * oldest and newest alert dates, plus the common Alert fields it overrides. The nested
 * Deserializer turns a raw JSON string into this model through the shared JsonHolder.json
 * instance.
 */
package com.zalmeto.epsintegration.services.alerts.models

import com.zalmeto.networking.core.ResponseDeserializer
import json.JsonHolder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CourtRecordsResponse(
    @SerialName("courtRecords") var courtRecords: List<CourtRecord>?,
    @SerialName("bookingRecords") var bookingRecords : List<BookingRecord>?,
    @SerialName("partnerNumber") var partnerNumber: String,
    @SerialName("typeLabel") var typeLabel: String,
    @SerialName("totalAlerts") var totalAlerts: Int,
    @SerialName("bookingAlertCount") var bookingCount: Int,
    @SerialName("courtRecordAlertCount") var courtRecordCount: Int,
    @SerialName("oldestAlertDate") var oldestAlertDate: String,
    @SerialName("mostRecentAlertDate") var mostRecentAlertDate: String,
    override val alertId: String?,
    override val alertCategory: String?,
    override val isRead: Boolean?,
    override val isArchived: Boolean?,
    override val date: String?,
    override val serviceNameDisplayLabel: String?,
    override val subscriberNumber: String?
) : Alert() {
    class Deserializer : ResponseDeserializer<CourtRecordsResponse> {
        override fun deserialize(content: String): CourtRecordsResponse {
            // Uses the shared JsonHolder.json configuration. Malformed JSON or a mismatched value
            // type throws an exception instead of returning a result.
            return JsonHolder.json.decodeFromString(CourtRecordsResponse.serializer(), content)
        }
    }
}
