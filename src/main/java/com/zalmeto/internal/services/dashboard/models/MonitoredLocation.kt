package com.zalmeto.internal.services.dashboard.models

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails unless both are present.
 */
@Serializable
data class MonitoredLocation(
    val id: String,
    val name: String
)
