/*
 * Holds seven optional strings, including default, minimum, maximum and selected values, for
 * kotlinx serialization; any missing key decodes to null.
 */
package com.zalmeto.epsintegration.services.credit.models.scores.vantage

import kotlinx.serialization.Serializable

@Serializable
data class BasicSimulation(
    val Action: String? = null,
    val Name: String? = null,
    val DefaultValue: String? = null,
    val MinValue: String? = null,
    val MaxValue: String? = null,
    val SelectedValue: String? = null,
    val Explanation: String? = null
)
