/*
 * Models an SSN trace alert as a serializable Alert subclass, with trace records and summary
 * counts next to the shared alert fields, each nullable with a null default. Its nested
 * Deserializer builds an instance from a response body using the shared Json configuration.
 */
package com.zalmeto.epsintegration.services.alerts.models

import com.zalmeto.networking.core.ResponseDeserializer
import json.JsonHolder as JsonProvider
import kotlinx.serialization.Serializable

/** SSN Trace Alert Class */

@Serializable
class SSNTraceAlert(
        val records: List<SSNTraceRecord>? = null,
        val partnerNumber: String? = null,
        val typeLabel: String? = null,
        val totalAlerts: Int? = null,
        val aliasAlertCount: Int? = null,
        val addressAlertCount: Int? = null,
        val oldestAlertDate: String? = null,
        val mostRecentAlertDate: String? = null,
        override val alertId: String? = null,
        override val alertCategory: String? = null,
        override val isRead: Boolean? = null,
        override val isArchived: Boolean? = null,
        override val date: String? = null,
        override val serviceNameDisplayLabel: String? = null,
        override val subscriberNumber: String? = null
) : Alert() {
    /**
     * Lets networking code that expects a ResponseDeserializer build this alert from raw content.
     */
    class Deserializer : ResponseDeserializer<SSNTraceAlert> {
        /**
         * Malformed JSON throws instead of returning null, and any missing key falls back to its
         * null default.
         */
        override fun deserialize(content: String): SSNTraceAlert =
                JsonProvider.json.decodeFromString(SSNTraceAlert.serializer(), content)
    }
}
