/*
 * Models a court-record alert and turns a raw JSON response string into one through the nested
 * deserializer.
 */
package com.zalmeto.epsintegration.services.alerts.models

import com.zalmeto.networking.core.ResponseDeserializer
import json.JsonHolder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "chargesFiledDate" fills filedDate, and sourceState is the only field that accepts
 * a JSON null; no field has a default value.
 */
@Serializable
data class CourtRecord(
    var alertContentType: String,
    var firstName: String,
    var lastName: String,
    var dob: String,
    var address1: String,
    var address2: String,
    var city: String,
    var state: String,
    var zip: Int,
    var caseType: String,
    @SerialName(value = "chargesFiledDate") var filedDate: String,
    var offenseDate: String,
    var offenseDesc1: String,
    var offenseDesc2: String,
    var offenseCode: String,
    var disposition: String,
    var court: String,
    var idCaseNumber: String,
    var courtDetails: List<CourtDetails>,
    var source: String,
    var sourceName: String,
    var sourceState: String?,
    var arrestingAgency: String
) {

    /**
     * Plugs this model into the networking layer's ResponseDeserializer contract.
     */
    class Deserializer() : ResponseDeserializer<CourtRecord> {
        override fun deserialize(content: String): CourtRecord {
            // Decoding uses the shared JsonHolder configuration, and malformed input surfaces as
            // an exception from decodeFromString.
            return JsonHolder.json().decodeFromString(CourtRecord.serializer(), content)
        }
    }
}
