/*
 * Holds one non-credit alert decoded from JSON, adding its own records and counts to the fields it
 * overrides from Alert. Every property is nullable and defaults to null, so a key missing from the
 * JSON decodes to null. The nested Deserializer turns a response body into an instance.
 */
package com.zalmeto.epsintegration.services.alerts.models

import com.zalmeto.networking.core.ResponseDeserializer
import json.JsonHolder
import kotlinx.serialization.Serializable

@Serializable
class NonCreditAlert(
        override val alertId: String? = null,
        override val alertCategory: String? = null,
        override val isRead: Boolean? = null,
        override val isArchived: Boolean? = null,
        override val date: String? = null,
        override val serviceNameDisplayLabel: String? = null,
        override val subscriberNumber: String? = null,
        val records: List<NonCreditRecord>? = null,
        val type: String? = null,
        val totalAlerts: Int? = null,
        val inquiryAlertCount: Int? = null,
        val loanAlertCount: Int? = null,
        val oldestAlertDate: String? = null,
        val mostRecentAlertDate: String? = null
) : Alert() {
    class Deserializer : ResponseDeserializer<NonCreditAlert> {
        /**
         * The plugin-generated serializer() and JsonHolder.DefaultJson do the parsing, and
         * malformed content throws from decodeFromString.
         */
        override fun deserialize(content: String): NonCreditAlert =
                JsonHolder.DefaultJson.decodeFromString(serializer(), content)
    }
}
