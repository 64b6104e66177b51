/*
 * Carries the text, counts and service lists of one monitoring panel as a serializable value.
 */
package com.zalmeto.internal.services.dashboard.models

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding needs every field present.
 */
@Serializable
data class MonitoringDetails(
    val icon: String,
    val containerTitle: String,
    val summaryHeader: String,
    val summaryContent: String,
    val monitoredLocationsHeader: String,
    val callToActionText: String,
    val unreadAlertCount: Int,
    val countedMonitoredElements: Int,
    val activeServices: List<String>,
    val inactiveServices: List<String>,
    val bundleServices: List<MonitoredLocation>
)
