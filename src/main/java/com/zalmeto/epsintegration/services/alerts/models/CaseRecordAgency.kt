/*
 * Models one agency entry of a case record for kotlinx.serialization, binding snake_case keys to
 * Kotlin properties and nesting exactly one CaseRecordCharge per agency.
 */
package com.zalmeto.epsintegration.services.alerts.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only charge is non-nullable; having no SerialName, it uses the key "charge", while agencyAddress
 * is read from "agency_address1".
 */
@Serializable
data class CaseRecordAgency(
    @SerialName("agency_name")
    var agencyName: String?,
    @SerialName("agency_address1")
    var agencyAddress: String?,
    @SerialName("agency_address2")
    var agencyAddress2: String?,
    @SerialName("agency_city")
    var agencyCity: String?,
    @SerialName("agency_postal_code")
    var agencyPostalCode: String?,
    @SerialName("agency_county")
    var agencyCounty: String?,
    @SerialName("agency_state")
    var agencyState: String?,
    @SerialName("agency_phone")
    var agencyPhone: String?,
    var charge: CaseRecordCharge
)
