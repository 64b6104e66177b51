/*
 * Models an alert holding a list of offender records and decodes it from JSON through the shared
 * JsonHolder.json instance.
 */
package com.zalmeto.epsintegration.services.alerts.models

import json.JsonHolder
import com.zalmeto.networking.core.ResponseDeserializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "records" fills offendors, and typeLabel and totalAlerts have no defaults, so input
 * lacking them fails to decode.
 */
@Serializable
data class SexOffenderAlert(
    @SerialName(value = "records")
    var offendors: List<SexOffender>,
    override val alertId: String?,
    override val alertCategory: String?,
    override val isRead: Boolean?,
    override val isArchived: Boolean?,
    override val date: String?,
    var typeLabel: String,
    override val serviceNameDisplayLabel: String?,
    override val subscriberNumber: String?,
    var totalAlerts: Int
) : Alert() {

    class Deserializer : ResponseDeserializer<SexOffenderAlert> {
        override fun deserialize(content: String): SexOffenderAlert {
            // Malformed JSON or missing required fields throw here instead of returning null.
            return JsonHolder.json.decodeFromString(SexOffenderAlert.serializer(), content)
        }
    }
}
