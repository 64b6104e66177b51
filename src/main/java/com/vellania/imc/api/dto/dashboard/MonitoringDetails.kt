/*
 * Holds the texts, unread and monitored counts, and active or inactive service names shown on a
 * monitoring card.
 */
package com.vellania.imc.api.dto.dashboard

import com.zalmeto.internal.services.dashboard.models.MonitoredLocation

/**
 * Same fields as IhsDimDetails, except that bundleServices holds the imported MonitoredLocation
 * model.
 */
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
    val bundleServices: List<MonitoredLocation>,
)
