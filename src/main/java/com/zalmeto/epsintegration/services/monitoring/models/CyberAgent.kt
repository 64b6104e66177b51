/*
 * Both strings default to null, so input may omit either one.
 */
package com.zalmeto.epsintegration.services.monitoring.models

import kotlinx.serialization.Serializable

@Serializable
data class CyberAgent(
    val frequency: String? = null,
    val monitoring: String? = null
)
