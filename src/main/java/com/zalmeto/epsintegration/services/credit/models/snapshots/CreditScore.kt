/*
 * Models one credit score record decoded from JSON. Every property is nullable and defaults to
 * null, so a missing key yields null instead of a decode failure. The nested deserializers fit
 * this model into the networking layer's ResponseDeserializer contract, and both decode through
 * the shared JsonHolder.json instance.
 */
package com.zalmeto.epsintegration.services.credit.models.snapshots

import json.JsonHolder

import com.zalmeto.epsintegration.services.credit.models.scores.CreditBureau
import com.zalmeto.epsintegration.services.credit.models.scores.CreditScoreModel
import com.zalmeto.epsintegration.services.credit.models.scores.CreditScoreRating
import com.zalmeto.epsintegration.services.credit.models.scores.Factor
import com.zalmeto.networking.core.ResponseDeserializer
import com.zalmeto.networking.models.DateSerializer

import java.util.Date

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * SerialName maps snake_case wire keys to camelCase properties, and rating and date decode through
 * the custom CreditScoreRating.Companion and DateSerializer serializers instead of the defaults.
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
    @Serializable(with = CreditScoreRating.Companion::class)
    val rating: CreditScoreRating? = null,

    @SerialName("score_date")
    @Serializable(DateSerializer::class)
    val date: Date? = null,

    @SerialName("score_factors")
    private val creditScoreFactor: List<Factor>? = null,

    @SerialName("source_process_record_id")
    val sourceProcessRecordId: String? = null,

    @SerialName("source_process_type_name")
    val sourceProcessTypeName: String? = null,

    @SerialName("source_process_record_number")
    val sourceProcessRecordNumber: Int? = null,

    @SerialName("order_number")
    val orderNumber: Long? = null,

    val delta: Int? = null,
) {
    /**
     * Decodes a response body that holds a single JSON object.
     */
    class Deserializer : ResponseDeserializer<CreditScore> {
        override fun deserialize(content: String): CreditScore =
            JsonHolder.json.decodeFromString(CreditScore.serializer(), content)
    }

    /**
     * Expects a top-level JSON array and decodes each element with the same serializer as
     * Deserializer.
     */
    class ListDeserializer : ResponseDeserializer<List<CreditScore>> {
        override fun deserialize(content: String): List<CreditScore> =
            JsonHolder.json.decodeFromString(ListSerializer(CreditScore.serializer()), content)
    }
}
