/*
 * Carries one alert record for kotlinx serialization; every field is nullable and defaults to
 * null, so absent keys decode as null.
 */
package com.zalmeto.epsintegration.services.alerts.models

import kotlinx.serialization.Serializable

/**
 * The nested alertDetails field requires AlertDetail to be serializable too.
 */
@Serializable
data class ServiceCloudRecord(
    val alertType: String? = null,
    val alertSubType: String? = null,
    val provider: String? = null,
    val alertDate: String? = null,
    val viewDate: String? = null,
    val partnerAlertSubType: String? = null,
    val alertNumber: String? = null,
    val alertDetails: AlertDetail? = null,
    val trigger: String? = null,
    val triggerDescription: String? = null
)
