/*
 * Serializable pair read from the keys dl_number and dl_state; neither field has a default, so
 * both keys are required.
 */
package com.zalmeto.epsintegration.services.alerts.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DriversLicense (
    @SerialName("dl_number")
    var dLNumber : String,

    @SerialName("dl_state")
    var dLState : String,
)
