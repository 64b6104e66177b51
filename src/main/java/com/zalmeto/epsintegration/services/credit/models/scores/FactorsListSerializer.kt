package com.zalmeto.epsintegration.services.credit.models.scores

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonTransformingSerializer

/**
 * Reads the Factor list whether the server sends an array or a single object.
 */
object FactorsListSerializer : JsonTransformingSerializer<List<Factor>>(ListSerializer(Factor)) {
    override fun transformDeserialize(element: JsonElement): JsonElement =
        if (element is JsonArray) element else JsonArray(listOf(element))
}
