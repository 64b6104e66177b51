/*
 * Models report metadata entries and decodes a response body holding a JSON array of them into a
 * list.
 */
package com.zalmeto.epsintegration.services.credit.models.reports

import com.zalmeto.networking.core.ResponseDeserializer
import json.JsonHolder
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Only timestamp is required, and every other field defaults to null when absent from the JSON.
 */
@Serializable
data class Metadata(
    val id: String? = null,
    val type: String? = null,
    val noOfBureaus: Int? = null,
    val timestamp: Long,
    val readStatus: Boolean? = null,
    val title: String? = null,
    val label: String? = null,
    val url: String? = null,
    val summary: String? = null,
    val scores: String? = null
) {
    // Decodes a JSON array of Metadata entries.
    class ListDeserializer: ResponseDeserializer<List<Metadata>> {
        /**
         * Wraps the generated serializer in ListSerializer and decodes with the shared DefaultJson
         * settings, so any element lacking timestamp makes decoding throw.
         */
        override fun deserialize(content: String): List<Metadata> = JsonHolder.DefaultJson.decodeFromString(ListSerializer(serializer()), content)
    }
}
