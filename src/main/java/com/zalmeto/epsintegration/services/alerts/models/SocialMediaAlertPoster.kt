/*
 * Serializable poster profile whose nullable string fields default to null when keys are absent.
 */
package com.zalmeto.epsintegration.services.alerts.models

import kotlinx.serialization.Serializable

@Serializable
data class SocialMediaAlertPoster(
    val socialProfileId: String? = null,
    val name: String? = null,
    val profileImageUrl: String? = null
)
