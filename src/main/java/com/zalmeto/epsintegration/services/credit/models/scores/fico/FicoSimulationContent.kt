/*
 * Groups simulation content: interface elements as one string, a list of explanations, an About
 * block and error messages.
 */
package com.zalmeto.epsintegration.services.credit.models.scores.fico

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so keys absent from the input decode as null.
 */
@Serializable
data class FicoSimulationContent(
    @SerialName("interface_elements")
    val interfaceElements: String? = null,
    val explanations: List<Explanation>? = null,
    val about: About? = null,
    @SerialName("error_messages")
    val errorMessages: ErrorMessages? = null,
)
