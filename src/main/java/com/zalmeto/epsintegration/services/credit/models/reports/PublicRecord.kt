/*
 * Holds one public-record entry from a credit report, decoded by kotlinx.serialization, with
 * snake_case JSON keys mapped onto camelCase properties.
 */
package com.zalmeto.epsintegration.services.credit.models.reports

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an object missing any key still decodes; amounts and dates stay
 * as raw unparsed strings.
 */
@Serializable
data class PublicRecord(
    @SerialName("filed_date")
    val filedDate: String? = null,
    @SerialName("filed_by")
    val filedBy: String? = null,
    val court: String? = null,
    @SerialName("record_type")
    val recordType: String? = null,
    val amount: String? = null,
    val liability: String? = null,
    val asset: String? = null,
    @SerialName("reference_number")
    val referenceNumber: String? = null,
    val responsibility: String? = null,
    @SerialName("status_date")
    val statusDate: String? = null,
    val comments: List<Comment>? = null,
)
