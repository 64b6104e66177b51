/*
 * Wraps the simulation body so that a response string can be decoded into it through a
 * ResponseDeserializer.
 */
package com.zalmeto.epsintegration.services.credit.models.simulations

import com.zalmeto.networking.core.ResponseDeserializer
import json.JsonHolder
import kotlinx.serialization.Serializable

@Serializable
data class RunSimulationsReturnData(val body: RunSimulationsBody? = null) {

    internal class Deserializer : ResponseDeserializer<RunSimulationsReturnData> {

        /**
         * Uses the shared JsonHolder configuration, not the default Json used by the request, and
         * a missing body key decodes to a null body.
         */
        override fun deserialize(content: String): RunSimulationsReturnData = JsonHolder.DefaultJson.json().decodeFromString(serializer(), content)
    }
}
