/*
 * Holds an optional message returned from device removal.
 */
package com.zalmeto.epsintegration.services.elreRa.models

import kotlinx.serialization.Serializable

/**
 * A missing message field decodes as null through its default.
 */
@Serializable
data class RemoveDeviceResponse(
    val message: String? = null
)
