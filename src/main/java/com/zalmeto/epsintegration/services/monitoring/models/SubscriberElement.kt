/*
 * Holds one subscriber's name, address, birthdate, SSN and contact details as a record that
 * kotlinx.serialization can encode and decode.
 */
package com.zalmeto.epsintegration.services.monitoring.models

import kotlinx.serialization.Serializable

/**
 * The last five fields default to null, so input without them still decodes.
 */
@Serializable
data class SubscriberElement(
    val subscriberNumber: String,
    val name: FullName,
    val address1: String,
    val address2: String,
    val city: String,
    val state: String,
    val zipCode: String,
    val birthdate: String,
    val ssn: String,
    val email: String? = null,
    val telephone: String? = null,
    val credit: String? = null,
    val bank: String? = null,
    val gender: String? = null
)
