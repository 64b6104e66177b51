/*
 * Serializable comment on a social media alert; its text, owner and risk details each default to
 * null when absent from input.
 */
package com.zalmeto.epsintegration.services.alerts.models

import kotlinx.serialization.Serializable

@Serializable
data class SocialMediaAlertComment(
    val commentText: String? = null,
    val commentOwner: SocialMediaAlertPoster? = null,
    val riskDetails: List<SocialMediaAlertRiskDetail>? = null
)
