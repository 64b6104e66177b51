/*
 * Serializable pair of optional strings that stay null when their keys are absent.
 */
package com.zalmeto.epsintegration.services.monitoring.models

import kotlinx.serialization.Serializable

@Serializable
data class SocialMedia(
    val reportreport: String? = null,
    val monitoring: String? = null
)
