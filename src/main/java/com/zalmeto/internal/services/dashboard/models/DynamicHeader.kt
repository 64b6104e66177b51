/*
 * Models a header with an optional id and HeaderData payload, both null when absent, plus a
 * Deserializer that decodes response text through DefaultJson.
 */
package com.zalmeto.internal.services.dashboard.models

import com.zalmeto.networking.core.ResponseDeserializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import json.JsonHolder.DefaultJson

@Serializable
data class DynamicHeader(
    val id: String? = null,
    val data: HeaderData? = null,
) {
    class Deserializer : ResponseDeserializer<DynamicHeader> {
        override fun deserialize(content: String): DynamicHeader {
            // Malformed JSON makes this call throw instead of returning a partial header.
            return DefaultJson.value.decodeFromString(
                content,
            )
        }
    }
}
