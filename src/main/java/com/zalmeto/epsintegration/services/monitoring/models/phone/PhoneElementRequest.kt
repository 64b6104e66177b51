/*
 * Describes a subscriber's phone element and serializes it to JSON through body().
 */
package com.zalmeto.epsintegration.services.monitoring.models.phone

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class PhoneElementRequest(
    val id: Int? = null,
    val subscriberNumber: String,
    val value: PhoneDetail? = null
) {
    fun body(): String {
        // Null id and value equal their defaults, so default Json leaves them out.
        return Json.encodeToString(PhoneElementRequest.serializer(), this)
    }
}
