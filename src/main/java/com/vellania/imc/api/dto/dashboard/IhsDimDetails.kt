/*
 * Carries the texts, counters and service name lists for one dashboard card as an immutable value.
 */
package com.vellania.imc.api.dto.dashboard

/**
 * Same fields as MonitoringDetails, except that bundleServices holds IhsDimLocation items.
 */
data class IhsDimDetails(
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
    val bundleServices: List<IhsDimLocation>,
)
