/*
 * Models one answer choice to a credit authentication question, decoded from JSON by the shared
 * JsonHolder parser. All three fields are required.
 */
package com.zalmeto.epsintegration.services.creditAuthentication.models

import com.zalmeto.networking.core.ResponseDeserializer
import kotlinx.serialization.Serializable
import json.JsonHolder

@Serializable
data class Answer(
    val answerNumber: String,
    val answer: String,
    val answerChoiceId: String
) {
    /**
     * Returns only the answer text, so string templates show it without the number or the choice
     * id.
     */
    override fun toString(): String = answer

    class Deserializer : ResponseDeserializer<Answer> {
        override fun deserialize(content: String): Answer =
            JsonHolder.json.decodeFromString(serializer(), content)
    }
}
