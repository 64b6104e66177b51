/*
 * Serializable question with type, text, number, id and answers, plus a deserializer that turns a
 * response body into it.
 */
package com.zalmeto.epsintegration.services.creditAuthentication.models

import com.zalmeto.networking.core.ResponseDeserializer
import json.JsonHolder
import kotlinx.serialization.Serializable

@Serializable
data class Question(
    val questionType: String,
    val question: String,
    val questionNumber: String,
    val questionId: String,
    val answers: List<Answer>
) {
    class Deserializer : ResponseDeserializer<Question> {
        override fun deserialize(content: String): Question {
            // Parses with the shared JsonHolder configuration, and any decoding exception
            // propagates to the caller.
            return JsonHolder.json.decodeFromString(serializer(), content)
        }
    }
}
