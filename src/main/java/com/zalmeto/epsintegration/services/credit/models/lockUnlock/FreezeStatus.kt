/*
 * Maps the ExperianFreezeStatus and ExperianFreezeStartDate keys to nullable strings that stay
 * null when a key is absent.
 */
package com.zalmeto.epsintegration.services.credit.models.lockUnlock

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FreezeStatus(
    @SerialName("ExperianFreezeStatus")
    val experianFreezeStatus: String? = null,
    @SerialName("ExperianFreezeStartDate")
    val experianFreezeStartDate: String? = null
)
