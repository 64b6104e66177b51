/*
 * Pairs a display order with score data, named for Gson.
 */
package com.vellania.imc.api.dto.dashboard

import com.vellania.imc.api.dto.ScoreDataModel
import com.google.gson.annotations.SerializedName

/**
 * Gson maps the JSON key "data" onto scoreData.
 */
data class ScoreHolder(
    @SerializedName("order")
    val order: Int,
    @SerializedName("data")
    val scoreData: ScoreDataModel
)
