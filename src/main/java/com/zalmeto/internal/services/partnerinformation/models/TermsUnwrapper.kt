/*
 * Decodes a JSON response body into optional text fields such as titles, button labels and
 * content; the nested deserializer parses a raw string into this type with a shared Json instance.
 */
package com.zalmeto.internal.services.partnerinformation.models

import com.zalmeto.networking.core.ResponseDeserializer
import json.JsonHolder
import kotlinx.serialization.Serializable

@Serializable
data class TermsUnwrapper(
    val title: String? = null,
    val subTitle: String? = null,
    val acceptanceMessage: String? = null,
    val agreeButtonText: String? = null,
    val disagreeButtonTest: String? = null,
    val content: String? = null
) {
    class Deserializer : ResponseDeserializer<TermsUnwrapper> {
        override fun deserialize(content: String): TermsUnwrapper {
            val json = JsonHolder.DefaultJson.json
            // Keys absent from the input fall back to the null defaults, while malformed JSON
            // makes decodeFromString throw.
            return json.decodeFromString(serializer(), content)
        }
    }
}
