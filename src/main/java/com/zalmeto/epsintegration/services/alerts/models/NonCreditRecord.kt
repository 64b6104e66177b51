/*
 * Models one non-credit record as a serializable value with optional text fields and an integer
 * amount.
 */
package com.zalmeto.epsintegration.services.alerts.models

import kotlinx.serialization.Serializable

/**
 * Null defaults let kotlinx.serialization decode input that omits any of these fields.
 */
@Serializable
data class NonCreditRecord(
    val type: String? = null,
    val amount: Int? = null,
    val status: String? = null,
    val date: String? = null,
    val merchant: String? = null,
    val cityStateZip: String? = null,
    val phone: String? = null,
)
