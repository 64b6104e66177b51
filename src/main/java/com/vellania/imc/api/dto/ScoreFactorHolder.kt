/*
 * Pairs a FactorList with the order value Gson reads alongside it.
 */
package com.vellania.imc.api.dto

import com.google.gson.annotations.SerializedName

data class ScoreFactorHolder(
    @SerializedName("order")
    val order: Int,
    @SerializedName("data")
    val data: FactorList
)
