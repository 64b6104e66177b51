/*
 * Request payload pairing a subscriber number with an optional id and SsnDetail, serialized to
 * JSON by body().
 */
package com.zalmeto.epsintegration.services.monitoring.models.ssn

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class SsnElementRequest(
    val id: Int? = null,
    val subscriberNumber: String,
    val value: SsnDetail? = null
) {
    /**
     * The default Json omits properties left at their defaults, so with id and value null only
     * subscriberNumber is written.
     */
    fun body(): String = Json.encodeToString(serializer(), this)
}
