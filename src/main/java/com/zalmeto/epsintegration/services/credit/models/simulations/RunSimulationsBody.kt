/*
 * Holds a score simulation result decoded from JSON: a low and a high simulated score, a score
 * rating and the simulation content, each optional.
 */
package com.zalmeto.epsintegration.services.credit.models.simulations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload that lacks any of these keys still decodes.
 */
@Serializable
data class RunSimulationsBody(
    @SerialName(value = "simulated_score_low") val simulatedScoreLow: Int? = null,
    @SerialName(value = "simulated_score_high") val simulatedScoreHigh: Int? = null,
    @SerialName(value = "score_rating") val scoreRating: String? = null,
    @SerialName(value = "simulation_content") val simulationContent: SimulationContent? = null,
)
