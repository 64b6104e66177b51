/*
 * Holds one reason code attached to a Factor, decoded by the generated serializer; data_points
 * maps to dataPoints and absent keys stay null.
 */
package com.zalmeto.epsintegration.services.credit.models.scores

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReasonCode(
    val title: String? = null,
    val heading: String? = null,
    val explanation: String? = null,
    @SerialName("data_points") val dataPoints: List<DataPoint>? = null,
)
