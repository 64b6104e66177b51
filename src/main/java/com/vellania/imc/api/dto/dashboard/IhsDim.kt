/*
 * Pairs a required order number with optional IhsDimDetails, null by default.
 */
package com.vellania.imc.api.dto.dashboard

data class IhsDim(
    val order: Int,
    val data: IhsDimDetails? = null
)
