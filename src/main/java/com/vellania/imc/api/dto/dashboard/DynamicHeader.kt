/*
 * Holds an order and an optional header message that Gson reads from data.
 */
package com.vellania.imc.api.dto.dashboard

import com.vellania.imc.api.dto.HeaderMessageHolder
import com.google.gson.annotations.SerializedName

data class DynamicHeader(
    val order: Int,
    @SerializedName("data")
    val headerMessageHolder: HeaderMessageHolder? = null,
)
