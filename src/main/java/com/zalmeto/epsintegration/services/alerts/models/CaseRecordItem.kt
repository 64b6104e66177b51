/*
 * Models one case record entry, mapping snake_case JSON keys such as commitment_county and
 * releasedate onto Kotlin properties. The nested Deserializer parses a single entry from raw text.
 */
package com.zalmeto.epsintegration.services.alerts.models

import com.zalmeto.networking.core.ResponseDeserializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import json.JsonHolder

@Serializable
data class CaseRecordItem(
    @SerialName("category")
    var category: String?,
    @SerialName("agency")
    var agency: CaseRecordAgency,
    @SerialName("commitment_county")
    var commitmentCounty: String?,
    @SerialName("commitment_state")
    var commitmentState: String?,
    @SerialName("commitment_facility")
    var commitmentFacility: String?,
    @SerialName("commitment_date")
    var commitmentDate: String?,
    @SerialName("releasedate")
    var releaseDate: String?,
    @SerialName("sources")
    var sources: CaseRecordSource,
    @SerialName("reason")
    var reason: String?
) {
    class Deserializer: ResponseDeserializer<CaseRecordItem> {
        override fun deserialize(content: String): CaseRecordItem {
            return JsonHolder.json.decodeFromString(serializer(), content)
        }
    }
}
