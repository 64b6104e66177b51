/*
 * Serializable data class holding one booking-record alert report: its names, addresses, personal
 * attributes and case records.
 */
package com.zalmeto.epsintegration.services.alerts.models

import kotlinx.serialization.Serializable

/**
 * alertContentType, personalAttributes and caseRecords are non-null, so decoding a null for them
 * fails.
 */
@Serializable
data class BookingRecordReport(
    var alertContentType: String,
    var foundDate: String?,
    var match: String?,
    var names: List<BookingRecordName>?,
    var addresses: List<BookingRecordAddress>?,
    var personalAttributes : List<PersonalAttributes>,
    var caseRecords : List<CaseRecordContainer>
)
