/*
 * Subscriber request with an optional id and medical detail that serializes itself into a JSON
 * body string.
 */
package com.zalmeto.epsintegration.services.monitoring.models.medical

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class MedicalElementRequest(
    val id: Int? = null,
    val subscriberNumber: String,
    val value: MedicalDetail? = null
) {

    fun body(): String {
        // Default Json leaves out a null id or value, since each then equals its default.
        return Json.encodeToString(serializer(), this)
    }
}
