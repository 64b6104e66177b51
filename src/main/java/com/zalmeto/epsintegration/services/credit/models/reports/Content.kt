/*
 * Holds one credit score entry decoded with kotlinx.serialization: the score with its bureau,
 * date, rating, nested ingredient and understanding details, percentile and text descriptions.
 */
package com.zalmeto.epsintegration.services.credit.models.reports

import com.zalmeto.epsintegration.services.credit.models.scores.CreditBureau
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Content(
        val bureau: CreditBureau? = null,
        val score: Int? = null,
        @SerialName("score_date") val scoreDate: String? = null,
        @SerialName("score_rating") val scoreRating: String? = null,
        @SerialName("score_ingredients") val scoreIngredients: ScoreIngredient? = null,
        @SerialName("score_understanding") val scoreUnderstanding: ScoreUnderstanding? = null,
        @SerialName("score_distribution_percentile") val scoreDistributionPercentile: Int? = null,
        @SerialName("score_summary_description") val scoreSummaryDescription: String? = null,
        @SerialName("lender_view") val lenderView: String? = null
)
