package com.zalmeto.epsintegration.services.elreRa.models

import com.zalmeto.networking.core.ResponseDeserializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import json.JsonHolder

@Serializable
data class ElreRaDevice(
    val productType: String? = null,
    val devices: List<Device>? = null
) {
    /**
     * Content must be a top-level JSON array; each element becomes one ElreRaDevice, with
     * absent keys left null.
     */
    class Deserializer : ResponseDeserializer<List<ElreRaDevice>> {
        override fun deserialize(content: String): List<ElreRaDevice> {
            return JsonHolder.DefaultJson.decodeFromString(ListSerializer(serializer()), content)
        }
    }
}
