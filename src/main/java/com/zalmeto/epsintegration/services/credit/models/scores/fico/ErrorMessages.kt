/*
 * Models two optional simulation error texts read from snake_case serialized keys.
 */
package com.zalmeto.epsintegration.services.credit.models.scores.fico

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so either key may be absent.
 */
@Serializable
data class ErrorMessages(
    @SerialName("simulation_error_old_data")
    val simulationErrorOldData: String? = null,
    @SerialName("simulation_error_no_non_autl")
    val simulationErrorNoNonAutl:String? = null
)
