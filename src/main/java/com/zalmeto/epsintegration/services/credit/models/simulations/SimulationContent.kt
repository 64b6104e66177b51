/*
 * Serializable text block whose fields each default to null when absent from the input.
 */
package com.zalmeto.epsintegration.services.credit.models.simulations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SimulationContent(
    @SerialName("action_code")
    val actionCode: String? = null,
    val name: String? = null,
    val title: String? = null,
    val explanation: String? = null
)
