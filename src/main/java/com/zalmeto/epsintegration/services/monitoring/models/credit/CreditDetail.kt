/*
 * Serializable holder for a single credit string nested inside credit requests.
 */
package com.zalmeto.epsintegration.services.monitoring.models.credit

import kotlinx.serialization.Serializable

@Serializable
data class CreditDetail(
    val credit: String
)
