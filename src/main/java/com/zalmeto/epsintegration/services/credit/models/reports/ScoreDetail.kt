package com.zalmeto.epsintegration.services.credit.models.reports

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import com.zalmeto.epsintegration.services.credit.models.scores.CreditBureau
import com.zalmeto.epsintegration.services.credit.models.scores.CreditScoreModel

/**
 * Individual credit score details from a bureau.
 * 
 * @property bureau The credit bureau that issued this score
 * @property model The scoring model used
 * @property score The credit score
 * @property scoreRating The score rating
 * @property scoreDt The score date
 * @property creditScoreFactor Factors affecting the score
 * @property creditScoreContent Additional score content
 * @property sourceProcessRecordId Identifier of the source process record
 * @property sourceProcessTypeName Type name of the source process
 * @property orderNumber Order number
 * @property creditScoreId Identifier of this score
 * @property exceptionalScoreMessage Message for exceptional scores
 */
@Serializable
data class ScoreDetail(
    val bureau: CreditBureau? = null,
    val model: CreditScoreModel? = null,
    val score: String? = null,
    @SerialName("score_rating")
    val scoreRating: String? = null,
    @SerialName("score_dt")
    val scoreDt: String? = null,
    @SerialName("credit_score_factor")
    val creditScoreFactor: ScoreFactor? = null,
    @SerialName("credit_score_content")
    val creditScoreContent: ScoreContent? = null,
    @SerialName("source_process_record_id")
    val sourceProcessRecordId: String? = null,
    @SerialName("source_process_type_name")
    val sourceProcessTypeName: String? = null,
    @SerialName("order_number")
    val orderNumber: Long? = null,
    @SerialName("credit_score_id")
    val creditScoreId: String? = null,
    @SerialName("exceptional_score_message")
    val exceptionalScoreMessage: String? = null
)
