/*
 * Holds one explanation entry: action code, name, title and text, each optional.
 */
package com.zalmeto.epsintegration.services.credit.models.scores.fico

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only action_code is renamed; the other keys match their property names.
 */
@Serializable
data class Explanation(
    @SerialName("action_code")
    val actionCode: String? = null,
    val name: String? = null,
    val title: String? = null,
    val explanation: String? = null
)
