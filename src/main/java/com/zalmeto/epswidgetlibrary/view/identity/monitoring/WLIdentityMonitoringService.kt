/*
 * Pairs a location with its monitoring status, defaulting to an empty location and NOTACTIVE.
 */
package com.zalmeto.epswidgetlibrary.view.identity.monitoring

data class WLIdentityMonitoringService(
    val location: String = "",
    val status: WLIdentityMonitoringStatus = WLIdentityMonitoringStatus.NOTACTIVE,
)
