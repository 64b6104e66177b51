/*
 * Holds one credit score breakdown decoded with kotlinx.serialization. It covers five factors:
 * payment history, amount of debt, credit history length, amount of new credit and credit mix.
 * Each factor is carried as a numeric rating, a name and a code under snake_case JSON keys, plus
 * an optional attributes object.
 */
package com.zalmeto.epsintegration.services.credit.models.reports

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so a JSON object lacking any of these keys, even
 * an empty one, decodes without error and leaves those properties null.
 */
@Serializable
data class ScoreIngredient(
    @SerialName("payment_history_rating") val paymentHistoryRating: Double? = null,
    @SerialName("payment_history_rating_name") val paymentHistoryRatingName: String? = null,
    @SerialName("payment_history_rating_code") val paymentHistoryRatingCode: String? = null,
    @SerialName("amount_of_debt_rating") val amountOfDebtRating: Double? = null,
    @SerialName("amount_of_debt_rating_name") val amountOfDebtRatingName: String? = null,
    @SerialName("amount_of_debt_rating_code") val amountOfDebtRatingCode: String? = null,
    @SerialName("credit_history_length_rating") val creditHistoryLengthRating: Double? = null,
    @SerialName("credit_history_length_rating_name") val creditHistoryLengthRatingName: String? = null,
    @SerialName("credit_history_length_rating_code") val creditHistoryLengthRatingCode: String? = null,
    @SerialName("amount_of_new_credit_rating") val amount_of_new_credit_rating: Double? = null,
    @SerialName("amount_of_new_credit_rating_name") val amount_of_new_credit_rating_name: String? = null,
    @SerialName("amount_of_new_credit_rating_code") val amount_of_new_credit_rating_code: String? = null,
    @SerialName("credit_mix_rating") val creditMixRating: Double? = null,
    @SerialName("credit_mix_rating_name") val creditMixRatingName: String? = null,
    @SerialName("credit_mix_rating_code") val creditMixRatingCode: String? = null,
    val attributes: Attributes? = null
)
