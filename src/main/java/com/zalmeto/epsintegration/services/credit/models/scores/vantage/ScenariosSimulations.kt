/*
 * Wraps an optional Simulation list for serialization; a missing list decodes as null.
 */
package com.zalmeto.epsintegration.services.credit.models.scores.vantage

import kotlinx.serialization.Serializable

@Serializable
data class ScenariosSimulations(
    val Simulations: List<Simulation>? = null
)
