/*
 * Decodes a creditor from JSON, returning an empty creditor for any object that has an "error" key
 * and otherwise handing the tree to the generated serializer; encoding always goes straight to the
 * generated serializer.
 */
package com.zalmeto.epsintegration.services.credit.models.reports.account

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject

object CreditorSerializer : KSerializer<Creditor> {

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("Creditor", builderAction = { CreditorSerializerDescriptorBuilder(this) })

    override fun serialize(encoder: Encoder, value: Creditor) {
        encoder.encodeSerializableValue(Creditor.serializer(), value)
    }

    override fun deserialize(decoder: Decoder): Creditor {
        // Only JSON decoding is supported; any other decoder fails here with
        // IllegalArgumentException.
        require(decoder is JsonDecoder)
        val tree = decoder.decodeJsonElement()
        // An error response carries no creditor data, so an empty creditor is used instead.
        if (tree is JsonObject && tree.containsKey("error")) {
            return Creditor()
        }
        // The tree has already been read, so it is decoded with the decoder's own Json instance
        // and that instance's configuration still applies.
        return decoder.json.decodeFromJsonElement(Creditor.serializer(), tree)
    }
}
