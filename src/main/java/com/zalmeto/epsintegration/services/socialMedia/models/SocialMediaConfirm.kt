/*
 * Holds a confirm response's result and responseCode strings, built from a raw response body by
 * the nested Deserializer.
 */
package com.zalmeto.epsintegration.services.socialMedia.models

import com.zalmeto.networking.core.ResponseDeserializer
import json.JsonHolder
import kotlinx.serialization.Serializable

@Serializable
data class SocialMediaConfirm (
    var result: String,
    var responseCode: String
) {
    class Deserializer: ResponseDeserializer<SocialMediaConfirm> {
        override fun deserialize(content: String): SocialMediaConfirm {
            // Neither field has a default, so a body that lacks either key makes decodeFromString
            // throw instead of returning an object.
            return JsonHolder.DefaultJson.json().decodeFromString(SocialMediaConfirm.serializer(), content)
        }
    }
}
