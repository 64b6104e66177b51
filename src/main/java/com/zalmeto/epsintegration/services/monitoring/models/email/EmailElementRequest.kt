/*
 * Models a subscriber's email element and turns it into a JSON request body, with the address
 * object nested under value.
 */
package com.zalmeto.epsintegration.services.monitoring.models.email

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class EmailElementRequest(
    val id: Int? = null,
    val subscriberNumber: String,
    val value: EmailDetail? = null
) {
    fun body(): String {
        // Default Json skips properties left at their defaults, so with id and value null only
        // subscriberNumber is written.
        return Json.encodeToString(serializer(), this)
    }
}
