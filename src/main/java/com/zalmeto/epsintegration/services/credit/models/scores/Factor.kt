/*
 * Decodes credit-score factor records from JSON with a hand-written serializer. ListDeserializer
 * turns a response body holding a JSON array into a list, running the companion serializer on each
 * element through DefaultJson. The companion reads fields by descriptor index, turns the
 * string-encoded sequence and flag into Int and Boolean, and builds the Factor once the object
 * ends.
 */
package com.zalmeto.epsintegration.services.credit.models.scores

import com.zalmeto.networking.core.ResponseDeserializer
import json.JsonHolder.DefaultJson
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder

/**
 * Binding the companion here makes every Factor decode go through the custom deserialize below,
 * including elements of the list in ListDeserializer.
 */
@Serializable(with = Factor.Companion::class)
data class Factor(
    val sequence: Int? = null,
    val code: String? = null,
    val value: String? = null,
    @SerialName("is_positive") val isPositive: Boolean? = null,
    @SerialName("positive_reason_codes") val positiveReasonCodes: List<ReasonCode>? = null,
    @SerialName("negative_reason_codes") val negativeReasonCodes: List<ReasonCode>? = null,
) {
    /**
     * Expects the whole content to be a JSON array of factor objects; any other top-level shape
     * fails in decodeFromString.
     */
    class ListDeserializer : ResponseDeserializer<List<Factor>> {
        override fun deserialize(content: String): List<Factor> {
            return DefaultJson.json.decodeFromString(
                ListSerializer(Factor),
                content,
            )
        }
    }

    @Serializer(forClass = Factor::class)
    companion object : KSerializer<Factor> {
        /**
         * Element order sets indices 0 to 5, which must match the branches in deserialize;
         * sequence and is_positive are declared as String because the input carries them as
         * strings.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("Factor") {
            element<String>("sequence")
            element<String>("code")
            element<String>("value")
            element<String>("is_positive")
            element("positive_reason_codes", ReasonCode.serializer().descriptor)
            element("negative_reason_codes", ReasonCode.serializer().descriptor)
        }

        /**
         * Loops over element indices until DECODE_DONE; keys absent from the input keep their null
         * defaults. An is_positive that is present becomes true only for the exact string "True",
         * so "true" or a JSON null gives false rather than null.
         */
        override fun deserialize(decoder: Decoder): Factor {
            val composite = decoder.beginStructure(descriptor)
            var sequence: Int? = null
            var code: String? = null
            var value: String? = null
            var isPositive: Boolean? = null
            var positiveReasonCodes: List<ReasonCode>? = null
            var negativeReasonCodes: List<ReasonCode>? = null
            while (true) {
                when (composite.decodeElementIndex(descriptor)) {
                    // endStructure must run before returning so the decoder leaves the object in a
                    // consistent state for the next list element.
                    CompositeDecoder.DECODE_DONE -> {
                        composite.endStructure(descriptor)
                        return Factor(sequence, code, value, isPositive, positiveReasonCodes, negativeReasonCodes)
                    }
                    0 -> {
                        // The sequence arrives as a string
                        val sequenceText = composite.decodeNullableSerializableElement(
                            descriptor, 0, String.serializer().nullable,
                        )
                        if (sequenceText != null) {
                            // A numeric string such as "3" gives 3; a non-numeric string makes
                            // toInt throw NumberFormatException.
                            sequence = sequenceText.toInt()
                        }
                    }
                    1 -> code = composite.decodeNullableSerializableElement(
                        descriptor, 1, String.serializer().nullable,
                    )
                    2 -> value = composite.decodeNullableSerializableElement(
                        descriptor, 2, String.serializer().nullable,
                    )
                    // The flag arrives as the string "True" or something else
                    3 -> isPositive = composite.decodeNullableSerializableElement(
                        descriptor, 3, String.serializer().nullable,
                    ) == "True"
                    // A JSON null or a missing key leaves the list null rather than empty.
                    4 -> positiveReasonCodes = composite.decodeNullableSerializableElement(
                        descriptor, 4, ListSerializer(ReasonCode.serializer()).nullable,
                    )
                    5 -> negativeReasonCodes = composite.decodeNullableSerializableElement(
                        descriptor, 5, ListSerializer(ReasonCode.serializer()).nullable,
                    )
                    else -> throw SerializationException("Invalid index")
                }
            }
        }
    }
}
