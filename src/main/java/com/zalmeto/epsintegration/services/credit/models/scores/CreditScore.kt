/*
 * Maps a credit score JSON object, whose snake_case keys are bound to properties through
 * SerialName, onto a Kotlin data class. The rating and date use custom serializers. The two nested
 * deserializers plug this model into ResponseDeserializer, decoding either a single object or an
 * array with the shared JsonHolder.json configuration.
 */
package com.zalmeto.epsintegration.services.credit.models.scores

import com.zalmeto.networking.core.ResponseDeserializer
import com.zalmeto.networking.models.DateSerializer
import json.JsonHolder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import java.util.Date

/**
 * Every property is nullable and defaults to null, so a key absent from the payload decodes to
 * null rather than failing.
 */
@Serializable
data class CreditScore(
    @SerialName("score_id")
    val id: String? = null,
    val bureau: CreditBureau? = null,
    @SerialName("score_model")
    val model: CreditScoreModel? = null,
    val score: String? = null,
    @SerialName("score_rating")
    @Serializable(CreditScoreRating.Companion::class)
    val rating: CreditScoreRating? = null,
    @SerialName("score_date")
    @Serializable(DateSerializer::class)
    val date: Date? = null,
    @SerialName("credit_score_factor")
    private val creditScoreFactor: CreditScoreFactor? = null,
    @SerialName("source_process_record_id")
    val sourceProcessRecordId: String? = null,
    @SerialName("source_process_type_name")
    val sourceProcessTypeName: String? = null,
    @SerialName("source_process_record_number")
    val sourceProcessRecordNumber: Int? = null,
    @SerialName("order_number")
    val orderNumber: Long? = null,
    val delta: Int? = null
) {
    internal class Deserializer : ResponseDeserializer<CreditScore> {
        override fun deserialize(content: String): CreditScore {
            // Malformed content or mismatched types make decodeFromString throw, and the exception
            // reaches the caller.
            return JsonHolder.json.decodeFromString(serializer(), content)
        }
    }

    internal class ListDeserializer : ResponseDeserializer<List<CreditScore>> {
        override fun deserialize(content: String): List<CreditScore> {
            // The content must be a top-level JSON array; each element is decoded with the same
            // generated serializer as a single score.
            return JsonHolder.json.decodeFromString(ListSerializer(serializer()), content)
        }
    }
}
