/*
 * Pairs optional label and background-class strings with a nullable list of simRanges strings.
 */
package com.zalmeto.epsintegration.services.credit.models.scores.vantage

import kotlinx.serialization.Serializable

@Serializable
data class ScoreMap(
    val classBackground : String? = null,
    val label : String? = null,
    val simRanges : List<String>? = null
)
