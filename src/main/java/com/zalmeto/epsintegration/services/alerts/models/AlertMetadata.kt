/*
 * Holds one alert's metadata decoded from JSON with kotlinx.serialization; every field is nullable
 * and defaults to null, so a key missing from the payload leaves its field null. The nested
 * deserializer turns a JSON array into a list of these records using the shared JsonHolder.json.
 * isUnread and the URL fields are var, so they can be changed after decoding.
 */
package com.zalmeto.epsintegration.services.alerts.models

import com.zalmeto.networking.core.ResponseDeserializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import json.JsonHolder

@Serializable
data class AlertMetadata(
    val subscriberNumber : String? = null,
    val notificationType: String? = null,
    val notificationId: String? = null,
    val dateTime: String? = null,
    val serviceName: String? = null,
    var contentUrl: String? = null,
    val type: String? = null,
    var markAsReadUrl: String? = null,
    var deleteUrl: String? = null,
    val isDeletable: Boolean? = null,
    var isUnread: Boolean? = null,
    val title: String? = null,
    val alerts: List<String>? = null,
    val provider: String? = null,
    val readAlertIcon: String? = null,
    val unreadAlertIcon: String? = null,
    var mapContentUrl: String? = null,
) {
    /**
     * Joins only four fields, printing null as "null"; for example, "A", null, "7" and "x" give
     * "A/null/7/x".
     */
    override fun toString(): String {
        return "${this.subscriberNumber}/${this.notificationType}/${this.notificationId}/${this.type}"
    }

    /**
     * Returns the same four-field string as toString, not every field.
     */
    fun toFullString(): String {
        return toString()
    }

    class ListDeserializer : ResponseDeserializer<List<AlertMetadata>> {
        override fun deserialize(content: String): List<AlertMetadata> {
            // Decodes the whole content as an array of AlertMetadata objects.
            return JsonHolder.json.decodeFromString(ListSerializer(serializer()), content)
        }
    }
}
