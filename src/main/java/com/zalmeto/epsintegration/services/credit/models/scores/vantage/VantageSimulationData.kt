/*
 * Holds a response with three optional sections, each null when absent, and decodes response text
 * into it.
 */
package com.zalmeto.epsintegration.services.credit.models.scores.vantage

import com.zalmeto.networking.core.ResponseDeserializer
import kotlinx.serialization.Serializable
import json.JsonHolder

@Serializable
data class VantageSimulationData(
	val simulations: Simulations? = null,
	val score_map: ScoreMap? = null,
	val scenarios: ScenariosSimulations? = null
){
	class Deserializer: ResponseDeserializer<VantageSimulationData> {
		/**
		 * Decoding follows the shared JsonHolder.json settings.
		 */
		override fun deserialize(content: String): VantageSimulationData =
			JsonHolder.json.decodeFromString(VantageSimulationData.serializer(), content)
	}
}
