/*
 * Holds a device id and product type; body() renders them as JSON text and leaves out any field
 * still at its null default.
 */
package com.zalmeto.epsintegration.services.elreRa.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class RemoveDeviceRequest(
    val deviceId: String? = null,
    val productType: String? = null
) {
    fun body(): String = Json.encodeToString(serializer(), this)
}
