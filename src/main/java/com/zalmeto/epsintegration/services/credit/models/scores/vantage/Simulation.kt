/*
 * Models one simulated score scenario with its Variation list; every field defaults to null, so
 * decoded input may omit any key.
 */
package com.zalmeto.epsintegration.services.credit.models.scores.vantage

import kotlinx.serialization.Serializable

@Serializable
data class Simulation(
    val Name: String? = null,
    val SimulatedScenario: String? = null,
    val SelectedValue: String? = null,
    val SimulatedScore: String? = null,
    val Variations: List<Variation>? = null,
    val Explanation: String? = null
)
