/*
 * Serializable payload carrying one telephone string inside a phone element request.
 */
package com.zalmeto.epsintegration.services.monitoring.models.phone

import kotlinx.serialization.Serializable

@Serializable
data class PhoneDetail(
    val telephone: String)
