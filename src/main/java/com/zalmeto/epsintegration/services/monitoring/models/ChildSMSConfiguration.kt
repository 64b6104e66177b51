/*
 * Nested inside ChildConfiguration, it groups three optional sub-settings that default to null
 * when their keys are absent.
 */
package com.zalmeto.epsintegration.services.monitoring.models

import kotlinx.serialization.Serializable

@Serializable
data class ChildSMSConfiguration(
    val cyberAgent: CyberAgent? = null,
    val socialMedia: SocialMedia? = null,
    val socialSecurityTrace: SocialSecurityTrace? = null
)
