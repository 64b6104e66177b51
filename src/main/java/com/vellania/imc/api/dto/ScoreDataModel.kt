/*
 * Gson fills this score reply, and any missing key leaves its nullable property null.
 */
package com.vellania.imc.api.dto

import com.google.gson.annotations.SerializedName

/**
 * The three bureau properties accept both capitalised and lower-camel JSON keys through their
 * alternate names.
 */
data class ScoreDataModel(
    @SerializedName("header")
    val header: String?,
    @SerializedName("scoreType")
    val scoreType: String?,
    @SerializedName("icon")
    val creditIcon: String?,
    @SerializedName(value = "Experian", alternate = ["experian"])
    val experian: CreditObject?,
    @SerializedName(value = "Equifax", alternate = ["equifax"])
    val equifax: CreditObject?,
    @SerializedName(value = "TransUnion", alternate = ["transUnion"])
    val transUnion: CreditObject?,
    @SerializedName("lastUpdated")
    val lastUpdated: String?
)
