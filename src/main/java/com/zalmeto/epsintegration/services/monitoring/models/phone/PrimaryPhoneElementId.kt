/*
 * Holds an element identifier and turns it into a JSON request body with kotlinx.serialization.
 */
package com.zalmeto.epsintegration.services.monitoring.models.phone

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * @param id - The element identifier.
 */
@Serializable
data class PrimaryPhoneElementId(val id: Int) {
    fun body(): String {
        // An id of 5 encodes as {"id":5}.
        return Json.encodeToString(serializer(), this)
    }
}
