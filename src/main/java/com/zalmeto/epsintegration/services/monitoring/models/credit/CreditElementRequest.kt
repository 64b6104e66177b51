/*
 * Credit request that renders itself as a JSON string through body().
 */
package com.zalmeto.epsintegration.services.monitoring.models.credit

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class CreditElementRequest(
    val id: Int? = null,
    val subscriberNumber: String,
    val value: CreditDetail? = null
) {
    /**
     * Default Json omits properties still at their defaults, so an unset id or value is left out.
     */
    fun body(): String {
        return Json.encodeToString(serializer(), this)
    }
}
