/*
 * Holds one subscriber's monitored elements and decodes a JSON array response body into a list of
 * these records.
 */
package com.zalmeto.epsintegration.services.monitoring.models

import com.zalmeto.networking.core.ResponseDeserializer
import json.JsonHolder
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class MonitoredInformation(
    val subscriberNumber: String,
    val elements: List<MonitoredElement>
) {

    class Deserializer : ResponseDeserializer<List<MonitoredInformation>> {
        override fun deserialize(content: String): List<MonitoredInformation> {
            // The content must be a top-level JSON array whose objects carry both fields, because
            // neither field has a default.
            return JsonHolder.json.decodeFromString(ListSerializer(MonitoredInformation.serializer()), content)
        }
    }
}
