/*
 * Builds the request that runs simulations from an action code, a list of simulation parameters
 * and an account type, and turns it into a JSON string with body().
 */
package com.zalmeto.epsintegration.services.credit.models.simulations

import com.zalmeto.epsintegration.services.credit.models.scores.fico.SimulationParameter
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The default Json leaves out properties that still hold their default, so null fields are dropped
 * from body() output; an all-null request encodes as {}.
 */
@Serializable
data class RunSimulationsRequest(
    @SerialName(value = "action_code") val actionCode: String? = null,
    @SerialName(value = "simulation_parameters") val simulationParameters: List<SimulationParameter>? = null,
    @SerialName(value = "account_type") val accountType: String? = null,
) {

    // Serializes this request to JSON with the default Json configuration
    fun body(): String = Json.encodeToString(serializer(), this)
}
