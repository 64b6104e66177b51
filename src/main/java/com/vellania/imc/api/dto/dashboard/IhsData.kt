/*
 * Pairs a required order number with optional IhsDetails that defaults to null.
 */
package com.vellania.imc.api.dto.dashboard

data class IhsData(
    val order: Int,
    val data: IhsDetails? = null
)
