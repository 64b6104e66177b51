/*
 * Carries one credit report's identifiers, score details and its list of Simulation entries,
 * decoded from JSON with kotlinx.serialization.
 */
package com.zalmeto.epsintegration.services.credit.models.scores.fico

import com.zalmeto.epsintegration.services.credit.models.scores.CreditBureau
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property is nullable and defaults to null, so an absent key decodes to null. Bureau, score
 * and simulations use their own names as JSON keys; the rest map from snake_case names.
 */
@Serializable
data class AvailableSimulations(@SerialName("report_id") val reportId: String? = null,
                                @SerialName("order_id") val orderId: String? = null,
                                val bureau: CreditBureau? = null,
                                @SerialName("report_date") val reportDate: String? = null,
                                val score: Int? = null,
                                @SerialName("warning_code") val warningCode: String? = null,
                                @SerialName("score_rating") val scoreRating: String? = null,
                                @SerialName("best_action") val bestAction: String? = null,
                                val simulations: List<Simulation>? = null)
