/*
 * Models one employer entry of a credit report for kotlinx.serialization, mapping snake_case JSON
 * keys.
 */
package com.zalmeto.epsintegration.services.credit.models.reports

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON missing any key still decodes.
 */
@Serializable
data class Employer(
    val name: String? = null,
    @SerialName("date_first_reported") val dateFirstReported: String? = null,
    @SerialName("date_last_updated") val dateLastUpdated: String? = null
)
