/*
 * Serializable wrapper for one IBAN string, nested as the value of an IBAN element request.
 */
package com.zalmeto.epsintegration.services.monitoring.models.iban

import kotlinx.serialization.Serializable

@Serializable
data class IbanDetail(
    val iban: String
) {
}
