package com.zalmeto.epsintegration.services.credit.models.lockUnlock

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Nested under the LockStatus and FreezeStatus keys
@Serializable
data class LockUnlockStatusResponse(
    @SerialName("LockStatus") val lockStatus: LockStatus? = null,
    @SerialName("FreezeStatus") val freezeStatus: FreezeStatus? = null,
)
