/*
 * Serializable postal address of a court, decoded as the nested address object of CourtDetails.
 */
package com.zalmeto.epsintegration.services.alerts.models

import kotlinx.serialization.Serializable

@Serializable
data class CourtAddress(
    var address1: String,
    var address2: String,
    var city: String,
    var state: String,
    var zip: String
)
