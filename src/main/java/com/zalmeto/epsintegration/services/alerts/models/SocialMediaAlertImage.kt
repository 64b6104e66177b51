/*
 * Serializable image with URL, height and width, each null when absent.
 */
package com.zalmeto.epsintegration.services.alerts.models

import kotlinx.serialization.Serializable

@Serializable
data class SocialMediaAlertImage(
    val url: String? = null,
    val height: Int? = null,
    val width: Int? = null
)
