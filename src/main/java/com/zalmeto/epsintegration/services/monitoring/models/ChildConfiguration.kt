/*
 * Models a child configuration read from a JSON response body; every field is nullable and
 * defaults to null, so keys absent from the JSON decode as null.
 */
package com.zalmeto.epsintegration.services.monitoring.models

import com.zalmeto.networking.core.ResponseDeserializer
import kotlinx.serialization.Serializable
import json.JsonHolder

@Serializable
data class ChildConfiguration(
    val maxChildren: Int? = null,
    val showChildLegalDisclosure: String? = null,
    val childLegalDisclosureText: String? = null,
    val childSMSConfiguration: ChildSMSConfiguration? = null
) {
    internal class Deserializer : ResponseDeserializer<ChildConfiguration> {
        /**
         * Parses with the shared DefaultJson instance, so that instance's settings govern how this
         * body is parsed.
         */
        override fun deserialize(content: String) =
            JsonHolder.DefaultJson.json().decodeFromString(ChildConfiguration.serializer(), content)
    }
}
