/*
 * Serializable pair of drivers and state strings nested inside driver requests.
 */
package com.zalmeto.epsintegration.services.monitoring.models.drivers

import kotlinx.serialization.Serializable

@Serializable
data class DriversDetail(
    val drivers: String,
    val state: String
)
