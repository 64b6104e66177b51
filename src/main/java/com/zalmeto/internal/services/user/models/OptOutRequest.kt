/*
 * Request body that lists the monitored element types to opt out of.
 */
package com.zalmeto.internal.services.user.models

import com.zalmeto.epsintegration.services.monitoring.models.MonitoredElementType
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class OptOutRequest(
    val optOutElements: List<MonitoredElementType>? = null
) {
    /**
     * Uses the default Json settings, which leave out a property that still holds its default
     * value.
     */
    fun body(): String = Json.encodeToString(OptOutRequest.serializer(), this)
}
