/*
 * Holds one credit score reading that Gson builds from JSON, mapping each field from the key in
 * its serialized name.
 */
package com.vellania.imc.api.dto

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only delta and nextPullDate may be null; score and scoreDate stay raw strings, and
 * next_pull_date is the one snake_case key.
 */
data class CreditObject(

    @SerializedName("scoreModel")
    val scoreModel: String,
    @SerializedName("bureau")
    val bureau: String,
    @SerializedName("score")
    val score: String,
    @SerializedName("delta")
    val delta: Int?,
    @SerializedName("rating")
    val rating: String,
    @SerializedName("scoreDate")
    val scoreDate: String,
    @SerializedName("frequency")
    val frequency: String,
    @SerializedName("next_pull_date")
    val nextPullDate: Date?
)
