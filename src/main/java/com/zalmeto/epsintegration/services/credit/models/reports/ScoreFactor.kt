package com.zalmeto.epsintegration.services.credit.models.reports

import com.zalmeto.epsintegration.services.credit.models.scores.Factor
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Score factors for credit score analysis.
 *
 * @param factors List of factors affecting the score
 * @property creditScoreId Credit score ID for tracking (optional)
 */
@Serializable
public data class ScoreFactor(
    val factors: List<Factor>? = null,
    @SerialName("credit_score_id") val creditScoreId: String? = null,
)
