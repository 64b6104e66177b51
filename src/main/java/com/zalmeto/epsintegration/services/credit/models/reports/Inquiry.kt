/*
 * Models one credit inquiry record decoded from snake_case JSON, with its creditors read by a
 * custom list serializer.
 */
package com.zalmeto.epsintegration.services.credit.models.reports

import com.zalmeto.epsintegration.services.credit.models.reports.account.Creditor
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields default to null; creditor uses CreditorListSerializer instead of the default list
 * serializer.
 */
@Serializable
data class Inquiry(
    @SerialName("company_name") val companyName: String? = null,
    @SerialName("company_type") val companyType: String? = null,
    @SerialName("date_of_inquiry") val dateOfInquiry: String? = null,
    @SerialName("inquiry_type") val inquiryType: String? = null,
    @Serializable(with = CreditorListSerializer::class)
    val creditor: List<Creditor>? = null
)
