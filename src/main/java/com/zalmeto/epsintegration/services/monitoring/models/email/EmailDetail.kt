/*
 * Wraps one email address as a serializable value that renders itself as a JSON object body.
 */
package com.zalmeto.epsintegration.services.monitoring.models.email

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class EmailDetail(
    val email: String
) {
    fun body(): String {
        return Json.encodeToString(serializer(), this)
    }
}
