/*
 * Holds one alert's details as a serializable value, with dates and amounts kept as unparsed
 * strings and subscriber and address data nested in their own types.
 */
package com.zalmeto.epsintegration.services.alerts.models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding accepts input that lacks any of these keys, and the
 * nested types must also be serializable.
 */
@Serializable
data class AlertDetail(
    val lulEventInformation: LulEventInformation? = null,
    val balanceDate: String? = null,
    val balanceAmount: String? = null,
    val openDate: String? = null,
    val statusDate: String? = null,
    val subscriberInfo: Subscriber? = null,
    val subscriber: Subscriber? = null,
    val noticeDate: String? = null,
    val previousStatus: String? = null,
    val currentStatus: String? = null,
    val isCollection: Boolean? = null,
    val paymentStatus: String? = null,
    val amount: String? = null,
    val courtName: String? = null,
    val fileDate: String? = null,
    val inquiryDate: String? = null,
    val currentAddress: Address? = null,
    val oldAddress: Address? = null,
    val triggerDesc: String? = null
)
