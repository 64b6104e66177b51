/*
 * Subscriber request that body() serializes to a JSON string.
 */
package com.zalmeto.epsintegration.services.monitoring.models.bank

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class BankElementRequest(val id: Int? = null, val subscriberNumber: String, val value: BankDetail? = null) {

    fun body(): String {
        // Default Json skips id and value while they equal their null defaults.
        return Json.encodeToString(serializer(), this)
    }
}
