package com.zalmeto.epsintegration.services.credit.models.reports

import com.zalmeto.epsintegration.services.credit.models.scores.CreditBureau
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Credit report for a consumer.
 */
@Serializable
data class CreditReport(
    val accounts: List<Account>? = null,
    @SerialName("fraud_info") val fraudInfo: List<FraudItem>? = null,
    @SerialName("report_id") val reportId: String? = null,
    @SerialName("order_id") val orderId: String? = null,
    val bureau: CreditBureau? = null,
    @SerialName("report_date") val reportDate: String? = null,
    @SerialName("year_of_birth") val yearOfBirth: Int? = null,
    @SerialName("view_date") val viewDate: String? = null,
    val names: List<PersonalName>? = null,
    val addresses: List<Address>? = null,
    val employers: List<Employer>? = null,
    val inquiries: List<Inquiry>? = null,
    @SerialName("consumer_statements") val consumerStatements: List<ConsumerStatement>? = null,
    @SerialName("public_records") val publicRecords: List<PublicRecord>? = null,
    @SerialName("score_details") val scoreDetails: List<ScoreDetail>? = null,
    val attributes: List<Attribute>? = null,
    @SerialName("report_errors") val reportErrors: List<ReportErrors>? = null,
    @SerialName("custom_features") val customFeatures: CustomFeatures? = null
)
