/*
 * Decodes a mark-as-read response body into MarkAsRead through the nested Deserializer, which
 * implements the networking layer's ResponseDeserializer.
 */
package com.zalmeto.epsintegration.services.alerts.models

import json.JsonHolder.DefaultJson
import com.zalmeto.networking.core.ResponseDeserializer
import kotlinx.serialization.Serializable

/**
 * Response model for marking an alert as read.
 */

@Serializable
data class MarkAsRead(
    val status: String? = null,
    val message: String? = null,
    val code: Int? = 0
){
    class Deserializer : ResponseDeserializer<MarkAsRead> {
        override fun deserialize(content: String): MarkAsRead {
            val json = DefaultJson.json()
            // A field absent from the content keeps its default, so a missing code decodes as 0,
            // not null.
            return json.decodeFromString<MarkAsRead>(Companion.serializer(),content)
        }
    }
}
