/*
 * Models a change-of-address alert, adding partner, type, count and record fields to the inherited
 * Alert fields; its nested Deserializer turns a response body string into an instance.
 */
package com.zalmeto.epsintegration.services.alerts.models

import com.zalmeto.networking.core.ResponseDeserializer
import json.JsonHolder
import kotlinx.serialization.Serializable

@Serializable
class ChangeOfAddressAlert(
    override val alertId: String?,
    override val alertCategory: String?,
    override val isRead: Boolean?,
    override val isArchived: Boolean?,
    override val date: String?,
    override val serviceNameDisplayLabel: String?,
    override val subscriberNumber: String?,
    val partnerNumber: String? = null,
    val typeLabel: String? = null,
    val type: String? = null,
    val totalAlerts: Int? = null,
    val records: List<ChangeOfAddressRecord>? = null
) : Alert() {
    class Deserializer : ResponseDeserializer<ChangeOfAddressAlert> {
        override fun deserialize(content: String): ChangeOfAddressAlert {
            // Decodes with this class's serializer under the shared JsonHolder settings, so
            // missing optional keys take the null defaults above; content that doesn't parse makes
            // decodeFromString throw.
            return JsonHolder.json.decodeFromString(serializer(), content)
        }
    }
}
