/*
 * Models a response holding a list of case records and a comments string. The nested Deserializer
 * parses raw response text into this model.
 */
package com.zalmeto.epsintegration.services.alerts.models

import com.zalmeto.networking.core.ResponseDeserializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import json.JsonHolder

@Serializable
data class CaseRecordContainer(
    @SerialName("case_record")
    var records: List<CaseRecordItem>,
    @SerialName("comments")
    var comments: String,
) {
    class Deserializer: ResponseDeserializer<CaseRecordContainer> {
        override fun deserialize(content: String): CaseRecordContainer {
            // Decoding fails if comments is null, because the property is neither nullable nor
            // given a default.
            return JsonHolder.json.decodeFromString(serializer(), content)
        }
    }
}
