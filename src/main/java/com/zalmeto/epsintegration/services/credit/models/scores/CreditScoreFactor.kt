/*
 * Wraps a list of Factor values whose JSON form FactorsListSerializer handles.
 */
package com.zalmeto.epsintegration.services.credit.models.scores

import kotlinx.serialization.Serializable

@Serializable
data class CreditScoreFactor(
    @Serializable(with = FactorsListSerializer::class)
    val factors: List<Factor>
)
