package com.zalmeto.internal.services.dashboard.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Per-slot wrapper: `{"order": Int, "data": {score data}}`.
 */
@Serializable
data class ScoreHolder(
    val order: Int,
    @SerialName("data") val scoreData: ScoreDataModel
)
