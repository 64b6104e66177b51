/*
 * Holds the numeric id of a primary email element and serializes it to a one-field JSON body such
 * as {"id":5}.
 */
package com.zalmeto.epsintegration.services.monitoring.models.email

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class PrimaryEmailElementId(
    val id: Int
) {
    fun body(): String {
        return Json.encodeToString(serializer(), this)
    }
}
