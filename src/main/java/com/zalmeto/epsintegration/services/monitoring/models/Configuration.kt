/*
 * Models a monitoring configuration as a list of elements that is decoded from a JSON response
 * body.
 */
package com.zalmeto.epsintegration.services.monitoring.models

import com.zalmeto.networking.core.ResponseDeserializer
import json.JsonHolder
import kotlinx.serialization.Serializable

@Serializable
data class Configuration(
    val elements: List<ConfigurationElement>
) {  class Deserializer : ResponseDeserializer<Configuration> {
    /**
     * Decodes with the shared default JSON settings, and malformed content throws.
     */
    override fun deserialize(content: String): Configuration =
        JsonHolder.DefaultJson.decodeFromString(serializer(), content)
}
}
