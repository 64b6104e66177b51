/*
 * Holds one calendar year of an account's payment history, with one nullable string per month, for
 * kotlinx.serialization.
 */
package com.zalmeto.epsintegration.services.credit.models.reports.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so absent keys still decode, and only the year maps to a renamed
 * key, calendar_year.
 */
@Serializable
data class PaymentHistory(
    @SerialName("calendar_year") val calendarYear: String? = null,
    val january: String? = null,
    val february: String? = null,
    val march: String? = null,
    val april: String? = null,
    val may: String? = null,
    val june: String? = null,
    val july: String? = null,
    val august: String? = null,
    val september: String? = null,
    val october: String? = null,
    val november: String? = null,
    val december: String? = null
)
