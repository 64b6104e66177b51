/*
 * Serializable settings for one monitored element type. No field has a default, so every field
 * must be present when decoding.
 */
package com.zalmeto.epsintegration.services.monitoring.models

import kotlinx.serialization.Serializable

@Serializable
data class ConfigurationElement(
    val type: MonitoredElementType,
    val title: String,
    val typeGroup: ConfigurationTypeGroup,
    val maxRowsParent: Int,
    val maxRowsChild: Int,
    val supportsPrimary: Boolean,
    )
