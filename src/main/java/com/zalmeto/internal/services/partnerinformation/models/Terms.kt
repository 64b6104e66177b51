/*
 * Wraps a JSON response whose terms key holds a TermsUnwrapper, left null when the key is absent.
 */
package com.zalmeto.internal.services.partnerinformation.models

import com.zalmeto.networking.core.ResponseDeserializer
import json.JsonHolder
import kotlinx.serialization.Serializable

@Serializable
data class Terms(
    val terms: TermsUnwrapper? = null
) {
    class Deserializer : ResponseDeserializer<Terms> {
        /**
         * Decodes the whole response body as a single object.
         */
        override fun deserialize(content: String): Terms = JsonHolder.DefaultJson.decodeFromString(Terms.serializer(), content)
    }
}
