/*
 * Serializable detail for a report attribute, with display text, a typed value and an optional
 * nested Attributes object.
 */
package com.zalmeto.epsintegration.services.credit.models.reports

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps snake_case keys such as value_type onto camelCase properties, and null defaults
 * let absent keys decode.
 */
@Serializable
data class AttributeDetail(
    @SerialName("display_name")
    val displayName: String? = null,
    val description: String? = null,
    @SerialName("help_text")
    val helpText: String? = null,
    val value: String? = null,
    @SerialName("value_type")
    val valueType: String? = null,
    @SerialName("sub_value_type")
    val subValueType: String? = null,
    val attributes: Attributes? = null,
)
