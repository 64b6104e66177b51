/*
 * Builds a retail element request and serializes it, with an optional nested RetailDetail, to a
 * JSON body.
 */
package com.zalmeto.epsintegration.services.monitoring.models.retail

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class RetailElementRequest(
    val id : Int? = null,
    val subscriberNumber : String,
    val value : RetailDetail? = null
){
    fun body(): String {
        // The default Json leaves out properties still at their defaults, so null id and value are
        // omitted; subscriberNumber "A1" alone gives {"subscriberNumber":"A1"}.
        return Json.encodeToString(serializer(), this)
    }
}
