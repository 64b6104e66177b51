/*
 * Pairs a selected value with its simulated score, both optional strings.
 */
package com.zalmeto.epsintegration.services.credit.models.scores.vantage

import kotlinx.serialization.Serializable

@Serializable
data class Variation(
	val SelectedValue: String? = null,
	val SimulatedScore: String? = null
)
