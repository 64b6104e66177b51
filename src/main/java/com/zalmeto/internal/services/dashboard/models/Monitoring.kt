/*
 * Pairs an order number with optional details; missing data decodes as null.
 */
package com.zalmeto.internal.services.dashboard.models

import kotlinx.serialization.Serializable

@Serializable
data class Monitoring(
    val order: Int,
    val data: MonitoringDetails? = null
)
