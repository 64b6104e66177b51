/*
 * Serializes an optional activation code into a JSON request body.
 */
package com.zalmeto.epsintegration.services.elreRa.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class ActivationCodeRequest(val activationCode: String? = null) {
    fun body(): String {
        // The default Json omits properties equal to their defaults, so a null activationCode
        // encodes as {}.
        return Json.encodeToString(ActivationCodeRequest.serializer(), this)
    }
}
