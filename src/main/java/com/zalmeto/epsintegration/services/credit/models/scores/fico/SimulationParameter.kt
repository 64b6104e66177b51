/*
 * Decodes one named integer simulation parameter from JSON; every field defaults to null so absent
 * keys still decode.
 */
package com.zalmeto.epsintegration.services.credit.models.scores.fico

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nothing here checks that value falls within either pair of bounds.
 */
@Serializable
data class SimulationParameter(
    val name: String? = null,
    @SerialName("min_value")
     val minValue: Int? = null,
    @SerialName("max_value")
    val maxValue: Int? = null,
    @SerialName("slider_min_value")
     val sliderMinValue: Int? = null,
    @SerialName("slider_max_value")
     val sliderMaxValue: Int? = null,
    val value: Int? = null

)
