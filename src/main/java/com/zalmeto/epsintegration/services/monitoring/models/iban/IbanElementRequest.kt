/*
 * Subscriber request with an optional id and IBAN detail that serializes itself into a JSON body
 * string.
 */
package com.zalmeto.epsintegration.services.monitoring.models.iban

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class IbanElementRequest(
    val id: Int? = null,
    val subscriberNumber: String,
    val value: IbanDetail? = null
) {

    fun body(): String {
        // Default Json omits id and value while they are null, because null is their default.
        return Json.encodeToString(serializer(), this)
    }
}
