/*
 * Groups a current score with BasicSimulation entries, a loan total and a risk level; absent keys
 * decode to null.
 */
package com.zalmeto.epsintegration.services.credit.models.scores.vantage

import kotlinx.serialization.Serializable

@Serializable
data class Simulations(
    val CurrentScore: String? = null,
    val BasicSimulationList: List<BasicSimulation>? = null,
    val TotalInstallmentLoans: String? = null,
    val RiskLevel: String? = null
)
