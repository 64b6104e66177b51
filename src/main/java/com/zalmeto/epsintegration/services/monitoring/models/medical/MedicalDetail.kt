/*
 * Serializable wrapper for one medical string, nested as the value of a medical element request.
 */
package com.zalmeto.epsintegration.services.monitoring.models.medical

import kotlinx.serialization.Serializable

@Serializable
data class MedicalDetail(
    val medical: String
) {
}
