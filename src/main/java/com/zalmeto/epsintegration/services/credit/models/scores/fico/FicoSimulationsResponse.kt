/*
 * Holds a FICO simulations response whose three fields are all nullable and default to null, plus
 * a nested deserializer that builds it from raw response text.
 */
package com.zalmeto.epsintegration.services.credit.models.scores.fico

import com.zalmeto.networking.core.ResponseDeserializer
import json.JsonHolder
import kotlinx.serialization.Serializable

@Serializable
data class FicoSimulationsResponse(
    val availableSimulations: AvailableSimulations? = null,
    val simulationContent: FicoSimulationContent? = null,
    val runSimulationUrl: String? = null
) {
    class Deserializer : ResponseDeserializer<FicoSimulationsResponse> {
        /**
         * Decodes the whole string with the serializer generated for this class, so malformed JSON
         * throws instead of yielding a null or empty response.
         */
        override fun deserialize(content: String): FicoSimulationsResponse =
            JsonHolder.DefaultJson.json().decodeFromString(FicoSimulationsResponse.serializer(), content)
    }
}
