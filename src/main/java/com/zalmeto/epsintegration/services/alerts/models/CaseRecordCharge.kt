/*
 * Holds one charge's description, code and arrest date as nullable strings bound to snake_case
 * keys, with the date left unparsed.
 */
package com.zalmeto.epsintegration.services.alerts.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CaseRecordCharge(
    @SerialName("charge_desc")
    var chargeDesc: String?,
    @SerialName("charge_code")
    var chargeCode: String?,
    @SerialName("arrest_date")
    var arrestDate: String?
)
