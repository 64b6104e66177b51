/*
 * Serializable status and message pair, each null when absent from input.
 */
package com.zalmeto.epsintegration.services.credit.models.lockUnlock

import kotlinx.serialization.Serializable

@Serializable
data class LockUnlockResponse(
    val status: String? = null,
    val message: String? = null,
)
