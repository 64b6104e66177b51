/*
 * Serializable error entry of a report; absent fields decode as null.
 */
package com.zalmeto.epsintegration.services.credit.models.reports

import kotlinx.serialization.Serializable

@Serializable
data class ReportErrors(
    val code: String? = null,
    val message: String? = null,
    val severity: String? = null,
)
