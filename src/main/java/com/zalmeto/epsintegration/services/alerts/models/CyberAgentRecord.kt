/*
 * Serializable record of five optional fields, each defaulting to null, so keys missing from the
 * input still decode.
 */
package com.zalmeto.epsintegration.services.alerts.models

import kotlinx.serialization.Serializable

@Serializable
data class CyberAgentRecord(
    val email : String? = null,
    val passwordFound : Boolean? = null,
    val type : String? = null,
    val date : String? = null,
    val source : String? = null
)
