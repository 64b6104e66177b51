/*
 * Models an alert payload as a serializable data class that extends Alert, with the shared alert
 * fields, per-category alert counts, a total and an oldest-to-newest date range. A nested
 * deserializer turns a raw JSON string into an instance.
 */
package com.zalmeto.epsintegration.services.alerts.models

import com.zalmeto.networking.core.ResponseDeserializer
import json.JsonHolder
import kotlinx.serialization.Serializable

/**
 * Generates the serializer() used by Deserializer; because every property defaults to null, JSON
 * missing any key still decodes.
 */
@Serializable
internal data class CyberAgentAlertResponse (

    var type: String? = null,
    var records: List<CyberAgentRecord>? = null,
    override val alertId: String? = null,
    override val alertCategory : String? = null,
    override val isRead: Boolean? = null,
    override val isArchived: Boolean? = null,
    override val date: String? = null,
    override val serviceNameDisplayLabel: String? = null,
    override val subscriberNumber : String? = null,

    val socialSecurityNumberAlertCount: Int? = null,
    val phoneAlertCount : Int? = null,
    val emailAlertCount : Int? = null,
    val creditCardAlertCount : Int? = null,
    val driverLicenseAlertCount : Int? = null,
    val medicalAlertCount : Int? = null,
    val bankAlertCount : Int? = null,
    val passportAlertCount : Int? = null,
    val nationalAlertCount : Int? = null,
    val retailCardAlertCount : Int? = null,
    val ibanAlertCount : Int? = null,

    val totalAlerts : Int? = null,
    val oldestAlertDate : String? = null,
    val mostRecentAlertDate : String? = null,

) : Alert() {

    class Deserializer : ResponseDeserializer<CyberAgentAlertResponse> {
        override fun deserialize(content: String): CyberAgentAlertResponse {
            // Decoding uses the shared Json instance from JsonHolder, so its settings apply here;
            // malformed content throws rather than returning null.
            return JsonHolder.json().decodeFromString(CyberAgentAlertResponse.serializer(), content)
        }
    }

}
