/*
 * Models one alert decoded from a JSON response, with a nested deserializer that turns raw
 * response text into this type through the shared JSON instance.
 */
package com.zalmeto.epsintegration.services.alerts.models

import com.zalmeto.networking.core.ResponseDeserializer
import json.JsonHolder
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so a response missing any key still decodes,
 * leaving that property null.
 */
@Serializable
public data class ServiceCloudAlert(
    override val alertId: String? = null,
    override val alertCategory: String? = null,
    override val isRead: Boolean? = null,
    override val isArchived: Boolean? = null,
    override val date: String? = null,
    override val serviceNameDisplayLabel: String? = null,
    override val subscriberNumber: String? = null,
    public val notificationType: String? = null,
    public val title: String? = null,
    public val serviceName: String? = null,
    public val records: List<ServiceCloudRecord>? = null,
) : Alert() {

    class Deserializer
    : ResponseDeserializer<ServiceCloudAlert> {
        override fun deserialize(content: String): ServiceCloudAlert {
            // Malformed JSON makes decodeFromString throw rather than return a partial alert.
            return JsonHolder.json().decodeFromString(ServiceCloudAlert.serializer(), content)
        }
    }
}
