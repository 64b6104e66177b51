/*
 * Serializable payload carrying one passport string inside a passport element request.
 */
package com.zalmeto.epsintegration.services.monitoring.models.passport

import kotlinx.serialization.Serializable

@Serializable
data class PassportDetail(
    val passport: String)
