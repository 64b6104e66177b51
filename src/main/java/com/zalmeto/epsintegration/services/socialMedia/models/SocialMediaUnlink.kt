/*
 * Holds an unlink response's result and responseCode as read-only strings, built from a raw
 * response body by the nested Deserializer.
 */
package com.zalmeto.epsintegration.services.socialMedia.models

import com.zalmeto.networking.core.ResponseDeserializer
import json.JsonHolder
import kotlinx.serialization.Serializable

@Serializable
data class SocialMediaUnlink (
    val result: String,
    val responseCode: String
) {
    class Deserializer: ResponseDeserializer<SocialMediaUnlink> {
        override fun deserialize(content: String): SocialMediaUnlink {
            // If the JSON is malformed or either key is missing, this call throws rather than
            // returning a partly filled object.
            return JsonHolder.DefaultJson.json().decodeFromString(SocialMediaUnlink.serializer(), content)
        }
    }
}
