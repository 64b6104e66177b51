/*
 * Serializable frequency and monitoring strings, each null when its key is absent from the input.
 */
package com.zalmeto.epsintegration.services.monitoring.models

import kotlinx.serialization.Serializable

@Serializable
data class SocialSecurityTrace(
    val frequency: String? = null,
    val monitoring: String? = null
)
