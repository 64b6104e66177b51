/*
 * Serializable report score with optional content and integer score, each null when absent.
 */
package com.zalmeto.epsintegration.services.credit.models.reports

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScoreContent(
    val content: Content? = null,
    val score: Int? = null,
    @SerialName("credit_score_id")
    val creditScoreId: String? = null
)
