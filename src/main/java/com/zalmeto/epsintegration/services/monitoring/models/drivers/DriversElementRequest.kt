/*
 * Driver request that renders itself as a JSON string through body().
 */
package com.zalmeto.epsintegration.services.monitoring.models.drivers

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class DriversElementRequest(
    val id: Int? = null,
    val subscriberNumber: String,
    val value: DriversDetail? = null
) {
    /**
     * Default Json drops id and value while they are null, so
     * DriversElementRequest(subscriberNumber = "42") encodes as {"subscriberNumber":"42"}.
     */
    fun body(): String {
        return Json.encodeToString(serializer(), this)
    }
}
