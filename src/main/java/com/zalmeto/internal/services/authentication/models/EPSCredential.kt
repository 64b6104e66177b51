/*
 * Holds a username and password pair that is sent as a JSON body.
 */
package com.zalmeto.internal.services.authentication.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class EPSCredential(
        @SerialName("_username") val username: String,
        @SerialName("_password") val password: String
) {
    /**
     * Encodes with the default Json instance, so the keys come out as "_username" and "_password"
     * rather than the property names.
     */
    fun body(): String =
            Json.encodeToString(EPSCredential.serializer(), this)
}
