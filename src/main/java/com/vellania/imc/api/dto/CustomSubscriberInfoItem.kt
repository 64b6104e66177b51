/*
 * Pairs a subscriber info item with optional service details in an open, subclassable class.
 */
package com.vellania.imc.api.dto

import com.zalmeto.epsintegration.services.partnerinformation.models.ServiceDetails

open class CustomSubscriberInfoItem(
    val subscriberInfoItem: SubscriberInfoItem,
    val serviceDetails : ServiceDetails?
)
