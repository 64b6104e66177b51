/*
 * Serializable request carrying an id and nested lists of answer strings.
 */
package com.zalmeto.epsintegration.services.creditAuthentication.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class InternalCreditAuthenticationRequest(
    val id: String,
    val answers: List<List<String>>
) {

    /**
     * Encodes with the default Json instance, not a shared configuration.
     */
    fun body(): String = Json.encodeToString(serializer(), this)
}
