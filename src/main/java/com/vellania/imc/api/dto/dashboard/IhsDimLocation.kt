package com.vellania.imc.api.dto.dashboard

/**
 * One bundle service entry of IhsDimDetails.
 */
data class IhsDimLocation(
    val id: String,
    val name: String
)
