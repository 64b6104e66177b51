/*
 * Carries a lock status and its start and end dates, mapped to capitalized JSON keys through
 * SerialName.
 */
package com.zalmeto.epsintegration.services.credit.models.lockUnlock

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so missing keys still decode, and dates stay unparsed strings.
 */
@Serializable
data class LockStatus(
    @SerialName("ExperianLockStatus") val experianLockStatus: String? = null,
    @SerialName("ExperianLockStartDate") val experianLockStartDate: String? = null,
    @SerialName("ExperianLockEndDate") val experianLockEndDate: String? = null,
)
