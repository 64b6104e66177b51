package com.zalmeto.epsintegration.services.alerts.models

import kotlinx.serialization.Serializable

/**
 * Information about the occurrence of this alert.
 */
@Serializable
data class LulEventInformation(
    /**
     * The timestamp of when the lock will begin.
     */
    val lockStartTimeStamp: String? = null,

    /**
     * The timestamp of when the lock will end.
     */
    val lockEndTimeStamp: String? = null

)
