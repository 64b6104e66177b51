/*
 * Holds the question set fetched for credit authentication and decodes it from the raw response
 * text through the shared JsonHolder parser.
 */
package com.zalmeto.epsintegration.services.creditAuthentication.models

import com.zalmeto.networking.core.ResponseDeserializer
import kotlinx.serialization.Serializable
import json.JsonHolder

/**
 * ID and list of questions used for credit authentication
 */
@Serializable
data class CreditAuthQuestions (
    val id: String? = null,
    val questions: List<Question>? = null
) {
    /**
     * Because id and questions default to null, a response that lacks either key still decodes
     * instead of failing.
     */
    class Deserializer : ResponseDeserializer<CreditAuthQuestions> {
        override fun deserialize(content: String): CreditAuthQuestions =
            JsonHolder.json.decodeFromString(serializer(), content)
    }
}
