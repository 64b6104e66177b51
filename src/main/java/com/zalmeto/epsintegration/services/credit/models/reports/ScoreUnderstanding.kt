package com.zalmeto.epsintegration.services.credit.models.reports

import com.zalmeto.epsintegration.services.credit.models.scores.ReasonCode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Score understanding information including positive and negative reason codes
 *
 * @param positiveReasonCodes List of positive reason codes affecting the score
 * @param negativeReasonCodes List of negative reason codes affecting the score
 */
@Serializable
public data class ScoreUnderstanding(
    @SerialName("positive_reason_codes") val positiveReasonCodes: List<ReasonCode>? = null,
    @SerialName("negative_reason_codes") val negativeReasonCodes: List<ReasonCode>? = null,
)
