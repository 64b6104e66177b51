package com.zalmeto.epsintegration.services.monitoring.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Model representing Monitored Element contents
 */
@Serializable
data class MonitoredElement(
    /**
     * The element type
     */
    val type: MonitoredElementType,

    /**
     * The element ID
     */
    val id: Int,

    /**
     * The element value
     */
    @SerialName("value")
    val elementValue: Map<String, String>,
)
