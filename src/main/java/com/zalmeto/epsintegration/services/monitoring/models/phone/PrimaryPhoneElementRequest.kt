/*
 * Holds a phone number and turns it into a JSON request body.
 */
package com.zalmeto.epsintegration.services.monitoring.models.phone

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * @param telephone - The phone number.
 */
@Serializable
data class PrimaryPhoneElementRequest(val telephone: String) {
    fun body(): String{
        // A telephone of "555" encodes as {"telephone":"555"}.
        return Json.encodeToString(serializer(), this)
    }
}
