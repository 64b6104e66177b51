/*
 * Holds one remark's message text from credit-report JSON; a missing message key decodes as null.
 */
package com.zalmeto.epsintegration.services.credit.models.reports

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Remark(
    @SerialName("message")
    val message: String? = null,
)
