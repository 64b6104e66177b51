package com.zalmeto.epsintegration.services.credit.models.reports

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonTransformingSerializer

/**
 * Reads the CustomAttributes list whether the server sends an array or a single object.
 */
object CustomAttributesListSerializer : JsonTransformingSerializer<List<CustomAttributes>>(ListSerializer(CustomAttributes.serializer())) {
    override fun transformDeserialize(element: JsonElement): JsonElement =
        if (element is JsonArray) element else JsonArray(listOf(element))
}
