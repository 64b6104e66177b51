/*
 * Holds credit reports grouped under an order identifier, and decodes a response body that is a
 * JSON array of such groups using the shared default Json configuration.
 */
package com.zalmeto.epsintegration.services.credit.models.reports

import com.zalmeto.networking.core.ResponseDeserializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import json.JsonHolder

@Serializable
data class CreditReportGroup(
    @SerialName("group_by")
    val groupBy: OrderId? = null,
    val data: List<CreditReport>? = null,
) {
    class ListDeserializer : ResponseDeserializer<List<CreditReportGroup>> {
        /**
         * Content must be a JSON array of groups; a group missing "group_by" or "data" gets null
         * there.
         */
        override fun deserialize(content: String): List<CreditReportGroup> =
            JsonHolder.DefaultJson.json().decodeFromString(ListSerializer(serializer()), content)
    }
}
