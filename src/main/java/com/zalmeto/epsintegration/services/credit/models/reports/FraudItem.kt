/*
 * Wraps one fraud entry of a credit report as a nullable string.
 */
package com.zalmeto.epsintegration.services.credit.models.reports

import kotlinx.serialization.Serializable

@Serializable
data class FraudItem(
    val item: String? = null
)
