package com.zalmeto.epsintegration.services.credit.models.reports

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data class to hold an order ID.
 *
 * @property orderId Identifier of the order.
 */
@Serializable
data class OrderId(
    @SerialName("order_id")
    val orderId: String? = null
)
