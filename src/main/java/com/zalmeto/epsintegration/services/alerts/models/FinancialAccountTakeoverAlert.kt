/*
 * A serializable alert model that adds an optional partner number, type label and record list to
 * the common alert fields, plus a deserializer that turns a JSON response body into it.
 */
package com.zalmeto.epsintegration.services.alerts.models

import com.zalmeto.networking.core.ResponseDeserializer
import json.JsonHolder
import kotlinx.serialization.Serializable

@Serializable
class FinancialAccountTakeoverAlert(
    override val alertId: String?,
    override val alertCategory: String?,
    override val isRead: Boolean?,
    override val isArchived: Boolean?,
    override val date: String?,
    override val serviceNameDisplayLabel: String?,
    override val subscriberNumber: String?,
    val partnerNumber: String? = null,
    val typeLabel: String? = null,
    val records: List<FinancialAccountTakeoverRecord>? = null
) : Alert() {
    internal class Deserializer : ResponseDeserializer<FinancialAccountTakeoverAlert> {
        override fun deserialize(content: String): FinancialAccountTakeoverAlert {
            // Decoding uses the shared JSON configuration; content that fails to parse throws an
            // exception instead of returning null.
            return JsonHolder.DefaultJson
                .json
                .decodeFromString(serializer(), content);
        }
    }
}
