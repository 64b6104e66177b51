/*
 * Holds an error response body with an optional message and decodes it from a JSON string through
 * the shared DefaultJson instance.
 */
package com.zalmeto.epsintegration.services.credit.models.scores

import com.zalmeto.networking.core.ResponseDeserializer
import json.JsonHolder.DefaultJson
import kotlinx.serialization.Serializable

@Serializable
data class CreditScoreError(val message: String? = null) {
    class Deserializer: ResponseDeserializer<CreditScoreError> {
        override fun deserialize(content: String): CreditScoreError {
            // An absent message field decodes to null via its default, and malformed JSON makes
            // decodeFromString throw.
            return DefaultJson.instance.decodeFromString<CreditScoreError>(content)
        }
    }
}
