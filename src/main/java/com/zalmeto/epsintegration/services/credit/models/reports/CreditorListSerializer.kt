package com.zalmeto.epsintegration.services.credit.models.reports

import com.zalmeto.epsintegration.services.credit.models.reports.account.Creditor
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonTransformingSerializer

/**
 * Reads the Creditor list whether the server sends an array or a single object.
 */
object CreditorListSerializer : JsonTransformingSerializer<List<Creditor>>(ListSerializer(Creditor.serializer())) {
    override fun transformDeserialize(element: JsonElement): JsonElement =
        if (element is JsonArray) element else JsonArray(listOf(element))
}
