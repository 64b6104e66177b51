/*
 * Holds a postal address; every field is nullable with a null default, so missing JSON keys decode
 * to null.
 */
package com.zalmeto.epsintegration.services.alerts.models

import kotlinx.serialization.Serializable

@Serializable
data class Address(
    val addressLine: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zipcode: String? = null
)
