package com.zalmeto.epsintegration.services.monitoring.models.national

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class NationalElementRequest(
    /**
     * @return The id
     */
    /**
     * @param id The id
     */
    val id: Int? = null,
    /**
     * @return The subscriberNumber
     */
    /**
     * @param subscriberNumber The subscriberNumber
     */
    val subscriberNumber: String,
    /**
     * @return The value
     */
    /**
     * @param value The value
     */
    val value: NationalDetail? = null
) {
    /**
     * Default Json omits properties still equal to their defaults, so a null id or value never
     * appears in the body.
     */
    fun body(): String {
        return Json.encodeToString(serializer(), this)
    }
}
