/*
 * Wraps a phone number so it can be sent as a JSON request body.
 */
package com.zalmeto.internal.services.phoneinformation.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.json.Json

@Serializable
public data class PhoneNumber(@SerialName("phone") val phoneNumber: String) {

    public fun body(): String {
        // The default Json instance writes the field under its serial name, e.g.
        // {"phone":"5551234"}.
        return Json.encodeToString(serializer(), this)
    }
}
