/*
 * Describes one simulation entry by mapping snake_case JSON keys onto Kotlin properties; every
 * field defaults to null, so a missing key still decodes.
 */
package com.zalmeto.epsintegration.services.credit.models.scores.fico

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Simulation(
    @SerialName("action_code")
    val actionCode: String? = null,
    @SerialName("simulation_parameters")
    val simulationParameters: List<SimulationParameter>? = null,
    @SerialName("account_type")
    val accountType: String? = null
)
