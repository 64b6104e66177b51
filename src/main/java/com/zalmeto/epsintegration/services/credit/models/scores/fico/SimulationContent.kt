/*
 * Decodes simulation content from JSON; every field defaults to null so absent keys still decode,
 * and SerialName maps snake_case keys.
 */
package com.zalmeto.epsintegration.services.credit.models.scores.fico

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SimulationContent(
    @SerialName("interface_elements")
 val interfaceElements: String? = null,
 val explanation: List<Explanation> ? = null,
 val about: About? = null,
 @SerialName("error_messages")
 val errorMessages: ErrorMessages? = null
)
