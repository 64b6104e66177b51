/*
 * Models a credit-authentication reply whose fields are all nullable with null defaults, so any
 * may be missing from the JSON; the nested Deserializer turns a response body string into this
 * type through the shared JsonHolder.json instance.
 */
package com.zalmeto.epsintegration.services.creditAuthentication.models

import com.zalmeto.epsintegration.services.userstates.model.UserState
import com.zalmeto.networking.core.ResponseDeserializer
import kotlinx.serialization.Serializable
import json.JsonHolder

@Serializable
data class CreditAuthResponse(
    val id: String? = null,
    val success: Boolean? = null,
    val moreQuestions: Boolean? = null,
    val message: String? = null,
    val questions: List<Question>? = null,
    val roles: List<String>? = null,
    val userState: List<UserState>? = null
) {
    class Deserializer : ResponseDeserializer<CreditAuthResponse> {
        override fun deserialize(content: String): CreditAuthResponse {
            // Malformed content makes decodeFromString throw rather than return a partial object;
            // how unknown keys are treated depends on JsonHolder.json's configuration.
            return JsonHolder.json.decodeFromString(serializer(), content)
        }
    }
}
