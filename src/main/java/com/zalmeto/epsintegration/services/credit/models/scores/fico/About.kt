/*
 * Serializable holder for the heading and detail text of a simulation's about section.
 */
package com.zalmeto.epsintegration.services.credit.models.scores.fico

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With null defaults, JSON lacking either key still decodes; the missing field is null.
 */
@Serializable
data class About(@SerialName("simulation_about_heading") val simulationAboutHeading: String? = null,
                 @SerialName("simulation_about_details") val simulationAboutDetails: String? = null)
