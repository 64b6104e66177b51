package com.zalmeto.epsintegration.services.credit.models.reports

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Custom Attributes
 * @property isBnpl Is bnpl
 */
@Serializable
data class CustomAttributes(
    @SerialName("IsBnpl")
    val isBnpl: Boolean? = null,
)
