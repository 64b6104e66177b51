package com.zalmeto.epsintegration.services.alerts.models

import kotlinx.serialization.Serializable

/**
 * EPS Generic API response for nested Subscriber data.
 */
@Serializable
data class Subscriber(
    val name: String? = null,
    val phone: String? = null,
    val businessType: String? = null,
    val address: Address? = null,
)
