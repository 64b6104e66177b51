/*
 * Holds one score factor from JSON, where Gson reads the name property from the factorName key.
 */
package com.vellania.imc.api.dto

import com.google.gson.annotations.SerializedName

data class ScoreFactor(
    @SerializedName("factorName")
    val name: String,
    @SerializedName("isPositive")
    val isPositive: Boolean,
    @SerializedName("value")
    val value: String
)
