/*
 * A serializable sealed base for alert payload kinds. Its Deserializer decodes JSON into a
 * concrete subclass, using the shared JsonHolder.json configuration.
 */
package com.zalmeto.epsintegration.services.alerts.models

import kotlinx.serialization.Serializable

import com.zalmeto.networking.core.ResponseDeserializer

import json.JsonHolder

@Serializable
sealed class Alert {
    abstract val alertCategory : String?
    abstract val date : String?
    abstract val serviceNameDisplayLabel : String?
    abstract val alertId : String?
    abstract val subscriberNumber : String?
    abstract val isRead : Boolean?
    abstract val isArchived : Boolean?

    class Deserializer : ResponseDeserializer<Alert> {
        // decodeFromString throws on malformed or unknown input instead of returning null.
        override fun deserialize(content: String): Alert? {
            return JsonHolder.json.decodeFromString(Alert.serializer(), content)
        }
    }
}
