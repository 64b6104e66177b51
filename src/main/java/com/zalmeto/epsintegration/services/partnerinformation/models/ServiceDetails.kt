/*
 * Models one service entry decoded from JSON. Every field is nullable and defaults to null, so
 * missing keys still decode. ListDeserializer turns a response body that holds an array into a
 * list of these entries.
 */
package com.zalmeto.epsintegration.services.partnerinformation.models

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
    companion object

    class ListDeserializer : ResponseDeserializer<List<ServiceDetails>> {
        /**
         * The body must be a JSON array. The shared default Json instance does the decoding, so
         * its settings decide how unknown or malformed fields are handled.
         */
        override fun deserialize(content: String): List<ServiceDetails> = JsonHolder.DefaultJson.json().decodeFromString(ListSerializer(ServiceDetails.serializer()), content)
    }
}
