/*
 * Bundles an alert's risk details, profile and content into one record read from capitalized JSON
 * keys.
 */
package com.zalmeto.epsintegration.services.alerts.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys become null rather than failing decoding.
 */
@Serializable
data class SocialMediaAlertRecord(
    @SerialName("RiskDetails") val riskDetails: List<SocialMediaAlertRiskDetail>? = null,
    @SerialName("SocialProfile") val socialProfile: SocialMediaAlertProfile? = null,
    @SerialName("Content") val content: SocialMediaAlertRiskDetailContent? = null,
)
