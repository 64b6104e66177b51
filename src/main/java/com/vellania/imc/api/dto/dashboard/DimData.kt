package com.vellania.imc.api.dto.dashboard

/**
 * Object to hold data for Digital Identity manager
 */
data class DimData (
    val order: Int,
    val data: DimDetails? = null,
)
