package com.zalmeto.epsintegration.services.credit.models.reports

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Custom Features
 * @property hasBnplTrades Has bnpl trades
 * @property hasJ8Segment Has J8 segment
 */
@Serializable
data class CustomFeatures(
    @SerialName("HasBnplTrades")
    val hasBnplTrades: Boolean? = null,
    @SerialName("HasJ8Segment")
    val hasJ8Segment: Boolean? = null,
)
