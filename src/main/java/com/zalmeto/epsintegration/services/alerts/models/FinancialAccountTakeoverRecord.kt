/*
 * A data record of fourteen nullable string fields that kotlinx.serialization can encode and
 * decode as a whole.
 */
package com.zalmeto.epsintegration.services.alerts.models

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding accepts input missing any of them. Date-time values
 * stay plain strings, so their format is never checked.
 */
@Serializable
data class FinancialAccountTakeoverRecord(
    val alertType: String? = null, val monitoring: String? = null, val match: String? = null,
    val notificationId: String? = null, val reason: String? = null, val change: String? = null,
    val secondaryMatches: String? = null, val financialInstitutionName: String? = null,
    val financialInstitutionPhone: String? = null, val channel: String? = null,
    val inquiryDateTime: String? = null, val accountOpenedDateTime: String? = null,
    val accountStatus: String? = null, val accountType: String? = null
)
