/*
 * Models a response with an optional id and message, and holds a nested deserializer that decodes
 * raw JSON text into it.
 */
package com.zalmeto.epsintegration.services.monitoring.models

import com.zalmeto.networking.core.ResponseDeserializer
import json.JsonHolder
import kotlinx.serialization.Serializable

@Serializable
data class ElementResponse(
    val id: Int? = null,
    val message: String? = null,
) {
    internal class Deserializer : ResponseDeserializer<ElementResponse> {
        override fun deserialize(content: String): ElementResponse {
            // Keys missing from the content decode to the null defaults.
            return JsonHolder.defaultJson().decodeFromString(serializer(), content)
        }
    }
}
