/*
 * Pairs a display order with optional monitoring details, which default to null.
 */
package com.vellania.imc.api.dto.dashboard

data class Monitoring(
    val order: Int,
    val data: MonitoringDetails? = null,
)
