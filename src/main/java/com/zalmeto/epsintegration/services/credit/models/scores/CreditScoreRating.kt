/*
 * Lists the credit rating bands from VERY_POOR to EXCEPTIONAL, each with a display label. The
 * companion object is a string KSerializer for them.
 */
package com.zalmeto.epsintegration.services.credit.models.scores

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class CreditScoreRating(val value: String) {
    VERY_POOR("Very Poor"),
    POOR("Poor"),
    FAIR("Fair"),
    GOOD("Good"),
    VERY_GOOD("Very Good"),
    EXCELLENT("Excellent"),
    EXCEPTIONAL("Exceptional");

    // Serialized as the display value; decoded by mapping "Very Good" to VERY_GOOD etc.
    companion object : KSerializer<CreditScoreRating> {
        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("CreditScoreRatingSerializer", PrimitiveKind.STRING)

        override fun deserialize(decoder: Decoder): CreditScoreRating {
            // Uppercasing and turning spaces into underscores before valueOf means both "very
            // good" and "Very Good" give VERY_GOOD. Any text naming none of the seven constants
            // makes valueOf throw IllegalArgumentException.
            return CreditScoreRating.valueOf(decoder.decodeString().uppercase().replace(" ", "_"))
        }

        override fun serialize(encoder: Encoder, obj: CreditScoreRating) {
            encoder.encodeString(obj.value)
        }
    }
}
