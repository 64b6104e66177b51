/*
 * Models one service entry decoded from JSON; every field defaults to null, so keys missing from
 * the payload decode as null.
 */
package com.zalmeto.internal.services.partnerinformation.models

import com.zalmeto.networking.core.ResponseDeserializer
import json.JsonHolder
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class ServiceDetails(
    val serviceName: String? = null,
    val serviceId: String? = null,
    val active: Boolean? = null,
    val shortDescription: String? = null,
    val longDescription: String? = null,
    val hasData: Boolean? = null
) {
    class ListDeserializer : ResponseDeserializer<List<ServiceDetails>> {
        /**
         * Expects a top-level JSON array and decodes each element with the generated serializer.
         */
        override fun deserialize(content: String): List<ServiceDetails> = JsonHolder.DefaultJson.decodeFromString(ListSerializer(serializer()), content)
    }
}
