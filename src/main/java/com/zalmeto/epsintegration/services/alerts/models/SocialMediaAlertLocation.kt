/*
 * Serializable alert location whose fields, coordinates included, are nullable strings defaulting
 * to null when keys are absent.
 */
package com.zalmeto.epsintegration.services.alerts.models

import kotlinx.serialization.Serializable

@Serializable
data class SocialMediaAlertLocation(
    val address: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val coordinateLocation: String? = null,
    val locationName: String? = null,
)
