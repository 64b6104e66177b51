/*
 * Serializable holder for the single ssn string nested in SsnElementRequest.
 */
package com.zalmeto.epsintegration.services.monitoring.models.ssn

import kotlinx.serialization.Serializable

@Serializable
data class SsnDetail(
    val ssn: String
)
