/*
 * Holds one score-change entry as nullable strings, each defaulting to null so partially filled
 * records can be built.
 */
package com.zalmeto.epsintegration.services.alerts.models

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates the serializer; keys missing from the input keep their null
 * defaults.
 */
@Serializable
data class ScoreVarianceRecord(
    val productID: String? = null,
    val productDate: String? = null,
    val newScore: String? = null,
    val previousScore: String? = null,
    val bureau: String? = null,
    val creditRating: String? = null,
    val varianceData: String? = null,
)
