/*
 * Holds the active accounts and opt-in URLs listed in a response body, decoded by the nested
 * Deserializer with the Json from JsonHolder.DefaultJson.
 */
package com.zalmeto.epsintegration.services.socialMedia.models

import com.zalmeto.networking.core.ResponseDeserializer
import json.JsonHolder
import kotlinx.serialization.Serializable

@Serializable
data class SocialMediaResponse (
    val activeAccounts: List<SocialMediaAccount>,
    val optInUrls: List<OptInUrl>
) {
    class Deserializer: ResponseDeserializer<SocialMediaResponse> {
        override fun deserialize(content: String): SocialMediaResponse {
            // Each list element is decoded with its own type's serializer; a missing list key
            // throws, while an empty JSON array gives an empty list.
            return JsonHolder.DefaultJson.json().decodeFromString(SocialMediaResponse.serializer(), content)
        }
    }
}
