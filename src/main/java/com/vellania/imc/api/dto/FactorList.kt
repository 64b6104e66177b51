/*
 * Wraps the JSON factors array as a mutable list of ScoreFactor entries.
 */
package com.vellania.imc.api.dto

import com.google.gson.annotations.SerializedName

data class FactorList(
    @SerializedName("factors") val factors: ArrayList<ScoreFactor>
)
