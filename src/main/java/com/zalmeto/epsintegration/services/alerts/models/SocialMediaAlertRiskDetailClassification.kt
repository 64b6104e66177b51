/*
 * Serializable category and type pair that classifies a risk detail, read from PascalCase keys;
 * both fields are null when absent.
 */
package com.zalmeto.epsintegration.services.alerts.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SocialMediaAlertRiskDetailClassification(
    @SerialName("Category")
    val category: String?= null,
    @SerialName("Type")
    val type: String?= null
)
