/*
 * Models one alert type that carries a list of credit reports, decoded from a response string by
 * the nested deserializer through the shared DefaultJson instance.
 */
package com.zalmeto.epsintegration.services.alerts.models

import com.zalmeto.epsintegration.services.credit.models.reports.CreditReport
import com.zalmeto.networking.core.ResponseDeserializer
import json.JsonHolder.DefaultJson
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so JSON lacking any key still decodes; the overridden fields
 * fulfil Alert, the last four belong only here.
 */
@Serializable
data class ServiceCloudReport(
    override val alertId: String? = null,
    override val alertCategory: String? = null,
    override val isRead: Boolean? = null,
    override val isArchived: Boolean? = null,
    override val date: String? = null,
    override val serviceNameDisplayLabel: String? = null,
    override val subscriberNumber: String? = null,
    val notificationType: String? = null,
    val title: String? = null,
    val serviceName: String? = null,
    val records: List<CreditReport>? = null,
) : Alert() {

    class Deserializer : ResponseDeserializer<ServiceCloudReport> {

        override fun deserialize(content: String): ServiceCloudReport {
            // Malformed or mistyped JSON makes decodeFromString throw rather than return a partial
            // report.
            return DefaultJson.json().decodeFromString(ServiceCloudReport.serializer(), content)
        }
    }
}
