/*
 * Models a score variance alert that fills in the shared alert fields it overrides from Alert and
 * adds its own details, with a nested deserializer that builds it from a JSON response string.
 */
package com.zalmeto.epsintegration.services.alerts.models

import com.zalmeto.networking.core.ResponseDeserializer
import json.JsonHolder
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so keys missing from the JSON decode as null instead of
 * failing.
 */
@Serializable
data class ScoreVarianceAlert(
    override val alertId: String? = null,
    override val alertCategory: String? = null,
    override val isRead: Boolean? = null,
    override val isArchived: Boolean? = null,
    override val date: String? = null,
    override val serviceNameDisplayLabel: String? = null,
    override val subscriberNumber: String? = null,
    val notificationType: String? = null,
    val title: String? = null,
    val serviceName: String? = null,
    val scoreModel: String? = null,
    val productSubject: String? = null,
    val records: List<ScoreVarianceRecord>? = null
) : Alert() {
    class Deserializer : ResponseDeserializer<ScoreVarianceAlert> {
        override fun deserialize(content: String): ScoreVarianceAlert {
            // Uses the generated serializer with the shared JsonHolder configuration; malformed or
            // mistyped content makes decodeFromString throw rather than return a value.
            return JsonHolder.json.decodeFromString(ScoreVarianceAlert.serializer(), content)
        }
    }
}
