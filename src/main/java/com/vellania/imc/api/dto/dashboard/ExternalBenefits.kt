/*
 * Holds an order and optional benefits data, null by default.
 */
package com.vellania.imc.api.dto.dashboard

data class ExternalBenefits(
    val order: Int,
    val data: ExternalBenefitsData? = null,
)
